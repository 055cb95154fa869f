package J3

import android.content.Context
import android.view.View
import analytics.EventLogger
import android.support.v4.media.session.a_2
import clicks.setSafeClickListener

/**
 * Event logging helpers; postEvent uses the caller's context, logEvent needs none passed in.
 */
object AnalyticsTracker {
    @JvmStatic
    fun logEvent(name: String) {
        EventLogger.logEvent(a_2.p(), name)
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
