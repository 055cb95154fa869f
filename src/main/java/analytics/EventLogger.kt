/*
 * Wraps Firebase Analytics so callers log without error handling; logScreen is logEvent sent with
 * the standard screen-view event.
 */
package analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends one analytics event; a missing or failing analytics backend only logs a warning. */
object EventLogger {
    @JvmStatic
    fun logEvent(context: Context?, name: String, params: Bundle? = null) {
        // A null context drops the event silently.
        if (context == null) return
        try {
            // The application context keeps the analytics instance from holding a screen.
            FirebaseAnalytics.getInstance(context.applicationContext).logEvent(name, params)
        } catch (e: Exception) {
            Log.w("EventLogger", "event $name not sent: ${e.message}")
        }
    }

    @JvmStatic
    fun logScreen(context: Context?, screenName: String) {
        // The same name fills both the screen-name and screen-class parameters.
        logEvent(context, FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
        })
    }
}
