package app.offline.ui2

import android.view.LayoutInflater
import android.widget.Toast
import app.databinding.DialogDownloadLanguageBinding
import app.databinding.LanguagePickerBinding
import app.model2.CountryModel
import app.ui.actions.LanguageSelectAction
import app.utils.isNetworkAvailable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment

/**
 * A row of the available offline languages asks for its model: a sheet confirms the download, and
 * on confirm (LanguageSelectAction kind 4) the download starts and the row shows its progress bar.
 * Without a connection only a message appears.
 */
fun NewOfflineLanguagesFragment.onAvailableLanguageClick(language: CountryModel, row: LanguagePickerBinding) {
    // Does nothing once the fragment has lost its activity.
    val activity = activity ?: return
    // The network check comes before any sheet is built, so offline taps only show a message.
    if (!activity.isNetworkAvailable()) {
        Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        return
    }
    val sheetBinding = DialogDownloadLanguageBinding.inflate(LayoutInflater.from(activity))
    val sheet = BottomSheetDialog(activity, R.style.RoundedBottomSheetDialog)
    sheet.setContentView(sheetBinding.root)
    // Back or an outside tap closes the sheet without starting a download.
    sheet.setCancelable(true)
    sheetBinding.languageName.text = language.name
    sheetBinding.languageFlag.setImageResource(language.flag)
    // Kind 4 picks the download branch of LanguageSelectAction. The row's progress bar and button
    // go with it so they can show the download.
    sheetBinding.btnDownload.setOnClickListener {
        LanguageSelectAction(sheet, this, language, row.progressBar, row.btnDownload, 4).invoke()
    }
    sheetBinding.btnCross.setOnClickListener { sheet.dismiss() }
    sheet.show()
}
