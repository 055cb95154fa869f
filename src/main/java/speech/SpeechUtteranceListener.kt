/*
 * Turns text-to-speech progress callbacks into UI updates for the floating widget activity. The
 * engine calls these methods off the main thread, so each one launches in the activity's
 * lifecycleScope. That scope runs on the main thread and is cancelled once the activity is
 * destroyed.
 */
package speech

import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.lifecycleScope
import app.floating.handlers.playbackErrorLauncher
import app.floating.handlers.playbackProgressLauncher
import app.floating.handlers.updateViews
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.launch

/** The floating widget's text-to-speech progress: the speaker animates while it speaks (kind 1). */
class SpeechUtteranceListener(private val activity: FloatingWidgetActivity, private val kind: Int) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        activity.lifecycleScope.launch { activity.updateViews() }
    }

    override fun onDone(utteranceId: String?) {
        activity.lifecycleScope.launch { playbackProgressLauncher(activity) }
    }

    /**
     * This deprecated one-argument form is abstract, so it must be overridden.
     */
    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        activity.lifecycleScope.launch { playbackErrorLauncher(activity) }
    }
}
