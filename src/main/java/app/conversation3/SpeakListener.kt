package app.conversation3

import android.speech.tts.UtteranceProgressListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Animates a conversation row's speaker while its text is read: mode 0 the input speaker, any
 * other mode the output speaker, which stops when the utterance ends or fails.
 */
class SpeakListener(private val holder: ConversationViewHolder, private val mode: Int) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        // Each callback launches in a fresh scope, not tied to the row's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            if (mode == 0) LoadFavouritesCoroutine(holder).run()
            else kotlinx.coroutines.withContext(Dispatchers.Main) {
                holder.outputSpeaker.cancelAnimation()
                holder.outputSpeaker.playAnimation()
            }
        }
    }

    /**
     * Done and error end the animation the same way.
     */
    override fun onDone(utteranceId: String?) = stop()

    /**
     * This deprecated overload is the abstract one that must be implemented.
     */
    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) = stop()

    private fun stop() {
        CoroutineScope(Dispatchers.IO).launch {
            if (mode == 0) LoadItemsCoroutine(holder).run() else LoadHistoryCoroutine(holder).run()
        }
    }
}
