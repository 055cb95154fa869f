/*
 * Gives a view a debounced click reported under an event name; a null name becomes empty.
 */
package app.extensions

import android.content.Context
import android.view.View
import app.ui.helpers2.setDebouncedClickListener

fun View.clickWithEventTracker(context: Context? = null, eventName: String? = null, action: () -> Unit) =
    setDebouncedClickListener(context, eventName ?: "", action = action)
