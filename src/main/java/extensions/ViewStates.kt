/*
 * View visibility setters and a debounced click helper that passes its event name straight
 * through.
 */
package extensions

import android.content.Context
import android.view.View
import app.ui.helpers2.setDebouncedClickListener

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's space in the layout, unlike GONE.
 */
fun View.setInvisibility() {
    visibility = View.INVISIBLE
}

/** A debounced click that logs [eventName] first. */
fun View.setOnClickWithEvent(context: Context? = null, eventName: String = "", action: () -> Unit) =
    setDebouncedClickListener(context, eventName, action = action)
