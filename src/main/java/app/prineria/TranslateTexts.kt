/*
 * Shows a translation overlay over the crop area, collects the trimmed text of each recognised
 * block into the fragment's line list, and builds the fragment's source and extracted text from
 * those lines. It then sends lowercased, normalised text to the offline translation view model
 * when both languages are in LanguageConfig.selectedLanguages, and to the online capture view
 * model otherwise. The response callback formats and shows the translation. On the online path, it
 * instead maps two exact failure strings to error messages and hides the overlay's parts. Only the
 * overlay setup is forced onto Dispatchers.Main; the rest runs in the caller's context.
 */
package app.prineria

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.language3.LanguageConfig
import app.translate.OfflineTranslateViewModel
import app.translate.OnlineTranslateViewModel
import app.ui.actions.InitialValueFunction
import app.util.StringUtils
import com.google.mlkit.vision.text.Text
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.common.simpleCropView.CropImageView
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects the recognised lines, joins them and sends the text to the offline translator when both
 * languages are available offline, otherwise to the online one.
 */
suspend fun translateTexts(
    fragment: NewCropOcrFragment,
    editTexts: List<Text.TextBlock>,
    onLine: InitialValueFunction
) {
    // Show the translation overlay with a spinner over the crop area.
    withContext(Dispatchers.Main) {
        // A null binding skips only the overlay setup; collecting the lines and translating still
        // go ahead.
        val b = fragment.binding ?: return@withContext
        val mainLay = b.translateView as RelativeLayout
        mainLay.visibility = View.VISIBLE
        val tvTranslation = b.tvTranslation as TextView
        tvTranslation.visibility = View.GONE
        val prog = b.progressBar as ProgressBar
        prog.visibility = View.VISIBLE
        // The overlay sits 13 px inside the crop edges and is 30 px narrower and shorter; for
        // example, cropLeft 100 and cropRight 500 give x 113 and width 370.
        mainLay.y = CropImageView.cropTop + 13f
        mainLay.x = CropImageView.cropLeft + 13f
        mainLay.layoutParams?.let {
            it.width = (CropImageView.cropRight - CropImageView.cropLeft).toInt() - 30
        }
        mainLay.layoutParams?.let {
            it.height = (CropImageView.cropBottom - CropImageView.cropTop).toInt() - 30
        }
    }
    // Both lists are cleared first so that repeated calls do not pile up lines from an earlier
    // scan; translatedLines is not refilled here.
    fragment.recognizedLines.clear()
    fragment.translatedLines.clear()
    for (item in editTexts) {
        try {
            // A block whose text access throws is reported through showError and skipped, so the
            // list can be shorter than editTexts.
            fragment.recognizedLines.add(item.text.trim())
        } catch (e: Exception) {
            fragment.showError(e.message.toString())
        }
    }
    // The first line seeds both texts, and later lines are appended only while sourceText is
    // non-null; for lines "a" and "b", sourceText joins them with the "~@@~" separator, while
    // extractedText uses plain concat.
    for ((idx, line) in fragment.recognizedLines.withIndex()) {
        if (idx == 0) {
            fragment.sourceText = line
            fragment.extractedText = line
        } else {
            if (fragment.sourceText != null) {
                fragment.extractedText = StringUtils.concat(fragment.extractedText, line)
                fragment.sourceText = StringUtils.concatWith(fragment.sourceText, "~@@~", line)
            }
        }
    }
    val sourceLang = fragment.getAppPreferences().getNewInputLanguage()
    var targetLang = fragment.getAppPreferences().getNewOutputLanguage()
    // An empty output-language preference falls back to "en".
    if (targetLang == "") targetLang = "en"
    val selected = LanguageConfig.selectedLanguages
    // A null selection always sends the text to the online path.
    if (selected != null && selected.contains(targetLang) && selected.contains(sourceLang)) {
        // No translation is requested when sourceText is null.
        val txt = fragment.sourceText ?: return
        fragment.translationViewModel.translate(
            fragment.normalizeText(txt.trim().lowercase(Locale.ROOT)), sourceLang, targetLang
        ) { responseStr -> fragment.showTranslation(fragment.formatTranslatedText(responseStr.orEmpty())) }
    } else {
        val txt = fragment.sourceText ?: return
        // The online request is made only while the fragment is added and not detached.
        if (!fragment.isAdded || fragment.isDetached) return
        fragment.captureViewModel.translate(
            fragment.normalizeText(txt.trim().lowercase(Locale.ROOT)), sourceLang, targetLang
        ) { responseStr ->
            if (responseStr == "Translation Failed") {
                // The response is compared by exact string equality, so any other text, including
                // an empty one, is shown as a translation.
                fragment.showError(fragment.getString(R.string.translation_failed))
                fragment.binding?.let { b ->
                    (b.tvTranslation as TextView).visibility = View.GONE
                    (b.progressBar as ProgressBar).visibility = View.GONE
                    b.buttonViews.visibility = View.GONE
                }
            } else if (responseStr == "connect to the internet and try again") {
                fragment.showError(fragment.getString(R.string.error_no_internet))
                fragment.binding?.let { b ->
                    (b.tvTranslation as TextView).visibility = View.GONE
                    (b.progressBar as ProgressBar).visibility = View.GONE
                    b.buttonViews.visibility = View.GONE
                }
            } else {
                fragment.showTranslation(fragment.formatTranslatedText(responseStr.orEmpty()))
            }
        }
    }
}
