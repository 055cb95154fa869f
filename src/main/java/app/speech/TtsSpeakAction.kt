/*
 * Starts text-to-speech for one contrast row, speaking its input text when mode is 0 and its
 * output text otherwise. Each branch stops the adapter's previously active speaker animation,
 * makes this row's matching Lottie view the active one and resets the other view. It then installs
 * a SpeechProgressListener carrying the mode, sets the host fragment's engine language from the
 * saved language index, and speaks.
 */
package app.speech

import android.speech.tts.TextToSpeech
import app.language3.LanguageConfig
import app.model2.ContrastModel
import app.model2.CountryModel
import com.airbnb.lottie.LottieAnimationView
import com.torrovel.languagetranslate.ui.contrast.ContrastFragment
import java.util.Locale

class TtsSpeakAction(
    private val state: ConversationHistoryAdapter,
    private val holder: LanguageViewHolder,
    private val text: ContrastModel,
    private val mode: Int
) : () -> Unit
{
    override fun invoke() {
        // Mode 0 speaks the input text, any other mode speaks the output text.
        when (mode) {
            0 -> {
                // Setting progress to 100 leaves the previously speaking view on its final frame
                // before the reference moves to this row.
                state.activeSpeakerView?.pauseAnimation()
                state.activeSpeakerView?.setProgress(100f)

                state.activeSpeakerView = holder.binding.firstView as LottieAnimationView
                (holder.binding.secondView as LottieAnimationView).setProgress(100f)
                (holder.binding.secondView as LottieAnimationView).pauseAnimation()

                val fragment = state.host as ContrastFragment
                // The listener is registered before speak so that it is already in place for this
                // utterance's callbacks.
                fragment.textToSpeech.setOnUtteranceProgressListener(
                    SpeechProgressListener(holder, state, 0)
                )

                // The index must fall inside extendedLanguages.
                fragment.textToSpeech.setLanguage(Locale(
                    (LanguageConfig.extendedLanguages[(state.host as ContrastFragment).preferences.getInputLanguage()] as CountryModel).id
                ))

                // QUEUE_FLUSH discards whatever the shared engine is still saying, so a new call
                // interrupts earlier playback; the fixed utterance id is the same for every call.
                fragment.textToSpeech.speak(
                    text.inPutText,
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    "utteranceId"
                )


            }
            else -> {
                state.activeSpeakerView?.pauseAnimation()
                state.activeSpeakerView?.setProgress(100f)

                state.activeSpeakerView = holder.binding.secondView as LottieAnimationView
                (holder.binding.firstView as LottieAnimationView).setProgress(100f)
                (holder.binding.firstView as LottieAnimationView).pauseAnimation()

                val fragment = state.host as ContrastFragment
                fragment.textToSpeech.setOnUtteranceProgressListener(
                    SpeechProgressListener(holder, state, 1)
                )

                fragment.textToSpeech.setLanguage(Locale(
                    (LanguageConfig.extendedLanguages[(state.host as ContrastFragment).preferences.getOutputLanguage()] as CountryModel).id
                ))

                fragment.textToSpeech.speak(
                    text.outPutText,
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    "utteranceId"
                )

            }
        }
    }

}
