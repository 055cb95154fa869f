package speaker

import android.speech.tts.TextToSpeech
import phraselist.PhrasesUtteranceListener
import phrases.ui.PhraseViewHolder
import phrases.ui.PhrasesAdapter
import java.util.Locale

/** Speaks a phrase in the output language; the row shows its stop button while it plays (kind 2). */
class SpeakerAction(
    private val adapter: PhrasesAdapter,
    private val phraseResId: Int,
    private val holder: PhraseViewHolder,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val fragment = adapter.fragment
        val tts = fragment.textToSpeech
        // The listener is set before speaking, so it hears this utterance's start.
        tts.setOnUtteranceProgressListener(PhrasesUtteranceListener(adapter, phraseResId, holder))
        // The locale is built from the saved output code alone, without a region.
        val locale = Locale(fragment.preferences.outputLanguageCode())
        tts.language = locale
        // QUEUE_FLUSH stops whatever is still speaking, and every call uses the same utterance id.
        tts.speak(PhrasesAdapter.resolveString(adapter, adapter.context, locale, phraseResId), TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
    }
}
