/*
 * Runs a crop-screen action by kind: opening the premium screen or speaking the translation.
 */
package ocr

import app.databinding.FragmentNewCropOcrBinding
import app.handlers.navigateTo
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment

/** 0 opens the premium screen, 1 reads the translation aloud in the output language. */
class ItemClickHandler(private val fragment: NewCropOcrFragment, private val binding: FragmentNewCropOcrBinding, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            // Passes the crop screen's id as the current destination together with the premium
            // screen's id.
            0 -> fragment.navigateTo(R.id.newCropOcrFragment, R.id.premiumFragment)
            else -> {
                // Falls back to the text view's content when no translatedText is stored.
                val text = fragment.translatedText ?: binding.tvTranslation.text.toString()
                // Blank or whitespace-only text is not spoken.
                if (text.isNotBlank()) fragment.speakText(text, fragment.getAppPreferences().getNewOutputLanguage())
            }
        }
    }
}
