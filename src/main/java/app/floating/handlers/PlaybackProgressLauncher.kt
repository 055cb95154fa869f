package app.floating.handlers

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * On the main thread, completes the animation of the speaker that was playing,
 * clears the playing state and refreshes the speakers.
 */
suspend fun playbackProgressLauncher(
    activity: FloatingWidgetActivity
) {
    withContext(Dispatchers.Main) {
        // heightOffset holds which speaker was playing: 1 is target, 2 source; any other value
        // skips the animation step.
        when (activity.heightOffset) {
            1 -> {
                // Progress is forced to 100 before k(), so the animation rests on its final frame.
                activity.binding.targetSpeakerAnimation.setProgress(100.0f)
                activity.binding.targetSpeakerAnimation.pauseAnimation()
            }
            2 -> {
                activity.binding.sourceSpeakerAnimation.setProgress(100.0f)
                activity.binding.sourceSpeakerAnimation.pauseAnimation()
            }
        }
        // Reset before updateSpeakerVisibility so the refresh sees nothing as playing.
        activity.heightOffset = 0
        activity.updateSpeakerVisibility()
    }
}
