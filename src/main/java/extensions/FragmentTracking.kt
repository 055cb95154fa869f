/*
 * Fragment and view helpers for logging events, showing short toasts and setting tracked clicks,
 * plus one process-wide flag for holding back ad clicks.
 */
package extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import analytics.EventLogger
import clicks.setSafeClickListener

fun Fragment.trackEvent(eventName: String) {
    EventLogger.logEvent(context, eventName)
}

fun Fragment.showMessage(message: String) {
    // A fragment with no attached context shows nothing instead of failing.
    val context = context ?: return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun View.trackedClick(context: Context? = null, eventName: String? = null, action: () -> Unit) =
    setSafeClickListener(context, eventName, action)

fun View.setThrottledClickListener(context: Context? = null, eventName: String? = null, action: () -> Unit) =
    setSafeClickListener(context, eventName, action)

/** Whether ad clicks on the activity are held back; the splash clears it when it starts. */
object AdClickState {
    @JvmStatic
    var postponed = false
}

/**
 * The flag is global rather than per activity; the activity receiver is not used.
 */
fun Activity.postponeAdClick(postpone: Boolean) {
    AdClickState.postponed = postpone
}
