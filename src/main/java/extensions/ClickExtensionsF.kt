/*
 * Debounced click helpers that all go through one debounced listener and turn a null event name
 * into an empty string.
 */
package extensions

import android.content.Context
import android.view.View
import app.ui.helpers2.setDebouncedClickListener

/**
 * These helpers use the listener's default interval; only track passes its own, which is 600 ms
 * unless set.
 */
fun View.clickWithDebounce(context: Context? = null, eventName: String? = null, doAction: () -> Any?) =
    setDebouncedClickListener(context, eventName ?: "", action = { doAction() })

fun View.onClickWithAnalytics(context: Context? = null, eventName: String? = null, action: () -> Unit) =
    setDebouncedClickListener(context, eventName ?: "", action = action)

/** A tracked click: [action] and [onClick] are the two names callers give the handler. */
fun View.track(
    context: Context? = null,
    eventName: String? = null,
    interval: Long = 600L,
    action: (() -> Any?)? = null,
    onClick: (() -> Any?)? = null
) = setDebouncedClickListener(context, eventName ?: "", interval) {
    // Both handlers run in this order when given; with neither, the lambda itself does nothing.
    action?.invoke()
    onClick?.invoke()
}
