/*
 * Passes the context and event name straight to EventLogger.logEvent.
 */
package app.analytics

import android.content.Context
import analytics.EventLogger

object Analytics {
    @JvmStatic
    fun logEvent(context: Context, name: String) = EventLogger.logEvent(context, name)
}
