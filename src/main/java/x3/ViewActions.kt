package x3

import android.content.Context
import android.view.View
import clicks.setSafeClickListener

/**
 * The result of onClick is discarded.
 */
fun View.setTrackedClickListener(context: Context? = null, eventName: String? = null, onClick: () -> Any?) =
    setSafeClickListener(context, eventName) { onClick() }

/** The download icon takes taps and shows fully when the language can be downloaded. */
fun View.enableDownloadIcon() {
    isEnabled = true
    alpha = 1f
}

fun View.disableDownloadIcon() {
    isEnabled = false
    // Dimmed to 40% opacity while taps are off.
    alpha = 0.4f
}
