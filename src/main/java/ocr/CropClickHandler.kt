/*
 * Runs one of three crop-screen click actions, chosen by kind.
 */
package ocr

import androidx.navigation.fragment.NavHostFragment
import app.model2.TranslationModel
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment

/** 0 closes the crop screen, 1 goes back to take another picture, 2 shows the texts full screen. */
class CropClickHandler(private val fragment: NewCropOcrFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 or 1, such as 2, builds a TranslationModel from the screen's
        // extracted and translated text and the saved input and output languages, then shows it in
        // a dialog tagged "new_crop_ocr".
        when (kind) {
            // The isAdded check keeps findNavController from running on a detached fragment.
            0 -> if (fragment.isAdded) NavHostFragment.findNavController(fragment).navigateUp()
            1 -> fragment.restartCapture()
            else -> fragment.showTranslationDialog(
                TranslationModel(
                    fromText = fragment.extractedText,
                    toText = fragment.translatedText,
                    inputLang = fragment.getAppPreferences().getNewInputLanguage(),
                    outputLang = fragment.getAppPreferences().getNewOutputLanguage(),
                ),
                "new_crop_ocr"
            )
        }
    }
}
