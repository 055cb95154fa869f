/*
 * Click listener that first sets the shared analytics instance from context if it is still null.
 * It then ignores clicks that come too soon, and otherwise logs analyticsEvent and runs action.
 */
package app.ui.helpers2

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsClickListener(
    private val context: Context?,
    private val debounceMillis: Long,
    private val analyticsEvent: String,
    private val action: () -> Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (analytics == null) {
            try {
                context?.let {
                    analytics = FirebaseAnalytics.getInstance(it)
                }
            } catch (e: IllegalStateException) {
                Log.d("checkException", "onClick: $e")
            } catch (e: Exception) {
                Log.d("checkException", "onClick: $e")
            }
        }

        val elapsedRealtime = SystemClock.elapsedRealtime()
        // lastClickTime is top-level, so this window spans all listeners; with 600 ms and a last
        // click at 1000, a click at 1500 is dropped and one at 1700 is handled.
        if (elapsedRealtime - lastClickTime < debounceMillis) {
            return
        }

        logAnalyticsEvent(analyticsEvent)
        action()

        lastClickTime = SystemClock.elapsedRealtime()
    }
}
