/*
 * Forwards text-to-speech progress to the translation fragment. Completion, errors and each spoken
 * range launch one of three coroutines on the main dispatcher in the fragment's view lifecycle
 * scope.
 */
package app.speech2

import android.speech.tts.UtteranceProgressListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.speech.runBlock

internal class TtsProgressListener(
    private val fragment: TranslationFragment,
    private val extractControllerImpl: String) : UtteranceProgressListener() {
    override fun onDone(p0: String?) {
        // Listener callbacks arrive off the main thread, and the view lifecycle scope also cancels
        // this work once the view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            runBlock(SetPrimaryTextCoroutine(fragment, extractControllerImpl, null))
        }
    }

    override fun onError(p0: String?) {
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            runBlock(SetSecondaryTextCoroutine(fragment, extractControllerImpl, null))
        }
    }

    override fun onRangeStart(p0: String?, p1: Int, p2: Int, p3: Int) {
        super.onRangeStart(p0, p1, p2, p3)
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // p1 and p2 are the start and end offsets of the range being spoken; the coroutine
            // takes the end first, then the start.
            runBlock(TruncateTextCoroutine(p2, fragment, extractControllerImpl, p1, null))
        }
    }

    override fun onStart(p0: String?) {
    }
}
