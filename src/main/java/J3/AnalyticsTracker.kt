/*
 * Static, Java-callable helpers that log a named analytics event through EventLogger, using either
 * the application instance or a given context, and attach a click listener that logs an event
 * before running an action.
 */
package J3

import com.torrovel.languagetranslate.common.app.MyApplication
import android.content.Context
import android.view.View
import analytics.EventLogger
import clicks.setSafeClickListener

object AnalyticsTracker {
    @JvmStatic
    fun logEvent(name: String) {
        EventLogger.logEvent(MyApplication.getInstance(), name)
    }

    @JvmStatic
    fun postEvent(context: Context, name: String) {
        EventLogger.logEvent(context, name)
    }

    @JvmStatic
    fun setClickWithEvent(view: View, context: Context, eventName: String, action: () -> Unit) {
        view.setSafeClickListener(context, eventName, action)
    }
}
