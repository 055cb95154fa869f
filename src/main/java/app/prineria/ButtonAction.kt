/*
 * Runs one button action on the crop OCR screen, chosen by kind; the secondary constructor fixes
 * the kind at 0. Kind 0 stores the current crop rectangle. If this screen is still the current
 * destination, it shows the loading dialog and loads a rewarded ad. The ad's outcome goes to a
 * kind 3 DialogCallback, chosen by that constructor's argument order. Kind 1 copies the
 * translation, and any other kind shares it; both show a toast when the translation view is empty.
 */
package app.prineria

import app.ads.RewardedAdLoader
import app.language3.LanguageConfig
import app.handlers.isCurrentDestination
import app.ui.LoadingDialog
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment
import app.databinding.FragmentNewCropOcrBinding

class ButtonAction(
    val kind: Int,
    val binding: FragmentNewCropOcrBinding,
    val activity: MainActivity,
    val fragment: NewCropOcrFragment
) : () -> Any? {
    constructor(fragment: NewCropOcrFragment, binding: FragmentNewCropOcrBinding, activity: MainActivity) : this(
        0,
        binding,
        activity,
        fragment
    )

    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.cropViewModel.cropRect =
                    binding.cropImageView.actualCropRect

                // Without this check, the dialog and ad could start after navigation has already
                // left this screen.
                if ((fragment.isCurrentDestination(R.id.newCropOcrFragment))) {
                    LoadingDialog.showLoadingDialog(activity, null)
                    RewardedAdLoader.loadRewardedAd(
                        activity,
                        DialogCallback(fragment, activity, binding)
                    )
                }
            }

            1 -> {
                fragment.hideKeyboard(activity)
                // The check uses the untrimmed text, but the trimmed text is what gets copied.
                if (binding.tvTranslation.text.toString().length > 0) {
                    fragment.copyToClipboard(binding.tvTranslation.text.toString().trim())
                } else {
                    fragment.showToast((activity.resources.getString(R.string.text_nothing_to_copy)))
                }
            }

            else -> {
                fragment.hideKeyboard(activity)
                if (binding.tvTranslation.text.toString().length > 0) {
                    val source = fragment.extractedText.toString().trim()
                    val trans = binding.tvTranslation.text.toString().trim()

                    // The language ids passed to the share come from the LanguageConfig fallbacks,
                    // not from the fragment.
                    val sourceLan = LanguageConfig.englishFallback.id
                    val transLan = LanguageConfig.spanishFallback.id

                    fragment.shareTranslation(source, trans, sourceLan, transLan)
                } else {
                    fragment.showToast(activity.resources.getString(R.string.text_nothing_to_share))
                }
            }
        }
    }
}
