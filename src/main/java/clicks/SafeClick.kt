package clicks

import android.content.Context
import android.os.SystemClock
import android.view.View
import analytics.EventLogger

/** Minimum gap between two handled clicks on one view, so a double tap runs the action once. */
const val CLICK_INTERVAL_MS = 600L

/**
 * Sets a click listener that ignores repeated taps within [CLICK_INTERVAL_MS] and, when an event
 * name is given, logs it before running the action.
 */
fun View.setSafeClickListener(context: Context? = null, eventName: String? = null, action: () -> Unit) {
    // Each listener captures its own timestamp, so setting a new listener restarts the debounce.
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime ignores wall-clock changes. Example: taps at 1000 and 1400 ms run the
        // action once; a tap at 1700 ms runs it again.
        if (now - lastClick < CLICK_INTERVAL_MS) return@setOnClickListener
        lastClick = now
        // Only taps that pass the debounce are logged. A given context wins over the view's own.
        if (eventName != null) EventLogger.logEvent(context ?: view.context, eventName)
        action()
    }
}

fun View.setOnClickListenerWithTracker(context: Context? = null, trackingEvent: String? = null, action: () -> Unit) =
    setSafeClickListener(context, trackingEvent, action)

fun View.singleClickListener(context: Context? = null, eventName: String? = null, action: () -> Unit) =
    setSafeClickListener(context, eventName, action)

class ClickListener {
    companion object {
        fun setSafeOnClickListener(view: View, context: Context? = null, eventName: String? = null, action: () -> Unit) =
            view.setSafeClickListener(context, eventName, action)

        /**
         * Any other owner, or a fragment that is not attached, logs with a null context.
         */
        fun trackEvent(owner: Any?, eventName: String) {
            val context = when (owner) {
                is androidx.fragment.app.Fragment -> owner.context
                is Context -> owner
                else -> null
            }
            EventLogger.logEvent(context, eventName)
        }
    }
}
