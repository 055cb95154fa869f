/*
 * A top-level shortcut that logs an event with no parameters through EventLogger.
 */
package analytics

import android.content.Context

fun logEvent(context: Context?, name: String) = EventLogger.logEvent(context, name)
