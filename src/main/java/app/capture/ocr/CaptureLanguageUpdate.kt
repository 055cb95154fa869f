/*
 * Runs one of three capture screen actions on invoke, using the binding's text views and the
 * languages stored in the fragment's app preferences. Kind 0 opens the translation dialog only
 * while on captureFragment, kind 1 speaks the translated text in the output language, and every
 * other kind stops speech, swaps languages and refreshes the labels, flags and swap animations.
 */
package app.capture.ocr

import languages.SelectedLanguages
import app.databinding.FragmentCaptureBinding
import app.extensions.getTrimmedTextView
import app.floating.handlers.animateInputSwap
import app.floating.handlers.animateOutputSwap
import app.handlers.animateSwapIcon
import app.handlers.isCurrentDestination
import app.model2.TranslationModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment

// Translation dialog, speech and language swap actions of the capture screen, chosen by kind.
class CaptureLanguageUpdate(
    private val fragment: CaptureFragment,
    private val binding: FragmentCaptureBinding,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> if (isCurrentDestination(fragment, R.id.captureFragment)) {
                // The model is built on the spot with id and timestamp 0 and not favourite;
                // timerText is the source and leftPanel the translation.
                fragment.showTranslationDialog(
                    TranslationModel(
                        id = 0L,
                        fromText = getTrimmedTextView(binding.timerText),
                        toText = getTrimmedTextView(binding.leftPanel),
                        inputLang = fragment.getAppPreferences().getNewInputLanguage(),
                        outputLang = fragment.getAppPreferences().getNewOutputLanguage(),
                        isFavourite = false,
                        timestamp = 0L,
                    ),
                    "capture_fragment",
                )
            }

            1 -> fragment.speakText(getTrimmedTextView(binding.leftPanel), fragment.getAppPreferences().getNewOutputLanguage())

            else -> {
                fragment.stopSpeaking()
                fragment.swapLanguages()
                // Labels are read after swapLanguages, so they show the swapped codes in upper
                // case; the flags come from SelectedLanguages rather than from the preferences.
                binding.tvInputLang.text = fragment.getAppPreferences().getNewInputLanguage().uppercase()
                binding.inputFlag.setImageResource(SelectedLanguages.input.flag)
                binding.tvOutputLang.text = fragment.getAppPreferences().getNewOutputLanguage().uppercase()
                binding.outputFlag.setImageResource(SelectedLanguages.output.flag)
                animateSwapIcon(binding.languageSwap)
                animateInputSwap(binding.inputSelectionLang)
                animateOutputSwap(binding.outputSelectionLang)
            }
        }
    }
}
