/*
 * Handles a failed Play services task for the floating widget, choosing by the mode fixed at
 * construction between clearing the result area and toasting the exception message.
 */
package app.floating.handlers

import android.widget.Toast
import androidx.core.view.isVisible
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import com.google.android.gms.tasks.OnFailureListener

class FloatingFailureHandler(
    val activity: FloatingWidgetActivity,
    val mode: Int
) : OnFailureListener {

    // Mode 0 hides the result views; any other mode shows the error message.
    override fun onFailure(ex: Exception) {
        when (mode) {
            0 -> {
                // Hiding the progress view, result text, divider and every action button together
                // leaves no spinner or stale action on screen after the failure.
                activity.binding.progressView.isVisible = false
                activity.binding.resultText.isVisible = false
                activity.binding.copyButton.isVisible = false
                activity.binding.speakButton.isVisible = false
                activity.binding.shareButton.isVisible = false
                activity.binding.favoriteButton.isVisible = false
                activity.binding.expandButton.isVisible = false
                activity.binding.resultDivider.isVisible = false
            }
            else -> Toast.makeText(activity, ex.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
