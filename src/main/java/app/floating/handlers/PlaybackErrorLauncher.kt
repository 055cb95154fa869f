/*
 * Handles a failed playback on the main thread by returning both speakers to their idle look,
 * settling the animation that heightOffset marks as playing, then clearing that mark before
 * showing the error toast.
 */
package app.floating.handlers

import android.view.View
import android.widget.Toast
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resets UI to "not playing" state and toasts "Error while playing".
 */
suspend fun playbackErrorLauncher(
    activity: FloatingWidgetActivity
) {
    withContext(Dispatchers.Main) {
        // Playing indicators hide and speaker icons show,
        // for both sides whichever one failed.
        activity.binding.targetPlayingIndicator.setVisibility(View.INVISIBLE)
        activity.binding.targetSpeakerAnimation.setVisibility(View.VISIBLE)
        activity.binding.sourcePlayingIndicator.setVisibility(View.INVISIBLE)
        activity.binding.sourceSpeakerAnimation.setVisibility(View.VISIBLE)
        // A heightOffset of 1 marks the target speaker and 2 the source; any other value leaves
        // both animations untouched.
        when (activity.heightOffset) {
            1 -> {
                activity.binding.targetSpeakerAnimation.setProgress(100.0f)
                activity.binding.targetSpeakerAnimation.pauseAnimation()
            }
            2 -> {
                activity.binding.sourceSpeakerAnimation.setProgress(100.0f)
                activity.binding.sourceSpeakerAnimation.pauseAnimation()
            }
        }
        // Resetting to 0 marks nothing as playing, so a later error or progress call skips both
        // animation branches.
        activity.heightOffset = 0
        Toast.makeText(activity, "Error while playing", Toast.LENGTH_SHORT).show()
    }
}
