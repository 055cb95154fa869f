/*
 * Starts either a language-model download from a language sheet or an offline-package download
 * from a setup fragment, with kind choosing the view model and the state to record. The first
 * constructor serves the language kinds 0, 2, 4 and any other value, and the second serves the
 * package kinds 1 and 3. Kind must match the constructor used, because the untyped fields are only
 * cast in invoke. Each branch starts the download, then shows progressView and makes contentView
 * invisible, so it keeps its layout space.
 */
package app.ui.actions

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.download.PackageDownloadViewModel
import app.home.HomeLanguagesSheet
import app.language3.LanguageConfig
import app.model2.CountryModel
import app.offline.ui.OfflineLanguagesViewModel
import app.translate.TranslateLanguagesSheet
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment
import com.torrovel.languagetranslate.ui.prireRo.OfflinePackageFragment
import com.torrovel.languagetranslate.ui.startingSteps.StepThreeFragment

// Starts a language or package download: dismisses the dialog, shows the progress view and hides the content view.
class LanguageSelectAction : () -> Any {

    /**
     * Selects the branch of invoke and is never checked against the types the constructor stored.
     */
    val kind: Int
    /**
     * Holds the BottomSheetDialog for language kinds, and the fragment for package kinds.
     */
    val owner: Any
    /**
     * Holds the fragment owning the view model for language kinds, and the package code for
     * package kinds.
     */
    val target: Any
    /**
     * Holds the chosen CountryModel for language kinds, and the dialog to dismiss for package
     * kinds.
     */
    val payload: Any
    val progressView: View
    val contentView: View

    constructor(
        dialog: BottomSheetDialog,
        fragment: Fragment,
        language: CountryModel,
        progressView: View,
        contentView: View,
        kind: Int
    ) {
        this.kind = kind
        owner = dialog
        target = fragment
        payload = language
        this.progressView = progressView
        this.contentView = contentView
    }

    /**
     * The dialog goes into payload rather than owner, and the package branches dismiss it only
     * after the download state is saved.
     */
    constructor(
        fragment: BaseFragment,
        packageCode: String,
        progressView: View,
        contentView: View,
        dialog: Dialog,
        kind: Int
    ) {
        this.kind = kind
        owner = fragment
        target = packageCode
        this.progressView = progressView
        this.contentView = contentView
        payload = dialog
    }

    /**
     * Always returns Unit; the Any return type exists only to satisfy the function interface.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                (owner as BottomSheetDialog).dismiss()
                // Kind 0 expects a LanguageSelectorDialog here; the first constructor accepts any Fragment,
                // so the type is only checked at this cast.
                val offlineLanguagesViewModel = (target as LanguageSelectorDialog).viewModel
                val language = payload as CountryModel
                // The download is keyed by the language id, while the whole model is then stored
                // globally as selectedLanguage, with the banner flag raised after the views
                // change.
                offlineLanguagesViewModel.startDownload(language.id)
                progressView.visibility = View.VISIBLE
                contentView.visibility = View.INVISIBLE
                LanguageConfig.showBanner = true
                LanguageConfig.selectedLanguage = language
                return Unit
            }

            1 -> {
                val fragment = owner as OfflinePackageFragment
                // The fragment's viewModel is cast to PackageDownloadViewModel, so a view model of
                // any other type fails at this line.
                val packageViewModel = fragment.viewModel as PackageDownloadViewModel
                val packageCode = target as String
                packageViewModel.startDownload(packageCode)
                progressView.visibility = View.VISIBLE
                contentView.visibility = View.INVISIBLE
                // Records in preferences that a download is under way and which package it is,
                // after startDownload has been called.
                fragment.preferences().setDownloadStarted(true)
                fragment.preferences().setDownloadingPackage(packageCode)
                (payload as Dialog).dismiss()
                return Unit
            }

            2 -> {
                (owner as BottomSheetDialog).dismiss()
                val offlineLanguagesViewModel = (target as HomeLanguagesSheet).languageViewModel
                val language = payload as CountryModel
                offlineLanguagesViewModel.startDownload(language.id)
                progressView.visibility = View.VISIBLE
                contentView.visibility = View.INVISIBLE
                LanguageConfig.showBanner = true
                LanguageConfig.selectedLanguage = language
                return Unit
            }

            3 -> {
                val fragment = owner as StepThreeFragment
                val packageViewModel = fragment.viewModel as PackageDownloadViewModel
                val packageCode = target as String
                packageViewModel.startDownload(packageCode)
                progressView.visibility = View.VISIBLE
                contentView.visibility = View.INVISIBLE
                fragment.preferences().setDownloadStarted(true)
                fragment.preferences().setDownloadingPackage(packageCode)
                (payload as Dialog).dismiss()
                return Unit
            }

            4 -> {
                (owner as BottomSheetDialog).dismiss()
                // The fragment's viewModel is a holder whose value is read and then cast to
                // OfflineLanguagesViewModel.
                val offlineLanguagesViewModel = (target as NewOfflineLanguagesFragment).viewModel.value as OfflineLanguagesViewModel
                val language = payload as CountryModel
                offlineLanguagesViewModel.startDownload(language.id)
                progressView.visibility = View.VISIBLE
                contentView.visibility = View.INVISIBLE
                LanguageConfig.showBanner = true
                LanguageConfig.selectedLanguage = language
                return Unit
            }

            else -> {
                (owner as BottomSheetDialog).dismiss()
                // Every kind not listed above lands here, so an unexpected kind fails at this cast
                // unless the target is a TranslateLanguagesSheet.
                val offlineLanguagesViewModel = (target as TranslateLanguagesSheet).inputViewModel
                val language = payload as CountryModel
                offlineLanguagesViewModel.startDownload(language.id)
                progressView.visibility = View.VISIBLE
                contentView.visibility = View.INVISIBLE
                LanguageConfig.showBanner = true
                LanguageConfig.selectedLanguage = language
                return Unit
            }
        }
    }
}
