/*
 * Four View extensions that each register the same debounced, analytics-logging listener through
 * setDebouncedClickListener and differ only in name, with a null event name passed on as an empty
 * string. SafeClickListener gets the same behaviour by delegating OnClickListener to an
 * AnalyticsClickListener built from its arguments.
 */
package clicks

import android.content.Context
import android.view.View
import app.ui.helpers2.AnalyticsClickListener
import app.ui.helpers2.setDebouncedClickListener

/**
 * The action goes in as a named argument so it lands in the listener's action parameter.
 */
fun View.click(context: Context? = null, eventName: String? = null, action: () -> Unit) =
    setDebouncedClickListener(context, eventName ?: "", action = action)

fun View.disableDoubleClick(context: Context? = null, eventName: String? = null, action: () -> Unit) =
    setDebouncedClickListener(context, eventName ?: "", action = action)

fun View.onSingleClick(context: Context? = null, eventName: String? = null, action: () -> Unit) =
    setDebouncedClickListener(context, eventName ?: "", action = action)

fun View.setDebouncedClick(context: Context? = null, eventName: String? = null, run: () -> Unit) =
    setDebouncedClickListener(context, eventName ?: "", action = run)

/** The debounced, logged click listener in the form LanguageSelectionFragment builds. */
class SafeClickListener(context: Context?, interval: Long, eventName: String, action: () -> Unit) :
    View.OnClickListener by AnalyticsClickListener(context, interval, eventName, action)
