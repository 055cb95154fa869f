/*
 * Drives the speaker and stop buttons of one phrase row from text-to-speech progress callbacks,
 * sending each change to the main thread.
 */
package phraselist

import android.os.Handler
import android.os.Looper
import android.speech.tts.UtteranceProgressListener
import android.view.View
import phrases.ui.PhraseViewHolder
import phrases.ui.PhrasesAdapter

/** Swaps the row's speaker button for its stop button while its phrase is spoken. */
class PhrasesUtteranceListener(
    private val adapter: PhrasesAdapter,
    private val position: Int,
    private val holder: PhraseViewHolder
) : UtteranceProgressListener() {
    /**
     * Text-to-speech progress callbacks arrive off the main thread, so view changes are posted
     * through this handler.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * While speaking, the speaker turns INVISIBLE and keeps its space as the stop button shows;
     * afterwards the stop button becomes GONE.
     */
    private fun showSpeaking(speaking: Boolean) = main.post {
        holder.fromBinding.btnSpeaker.visibility = if (speaking) View.INVISIBLE else View.VISIBLE
        holder.fromBinding.btnStop.visibility = if (speaking) View.VISIBLE else View.GONE
    }

    override fun onStart(utteranceId: String?) {
        showSpeaking(true)
    }

    override fun onDone(utteranceId: String?) {
        showSpeaking(false)
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        showSpeaking(false)
    }
}
