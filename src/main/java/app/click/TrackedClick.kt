/*
 * Sets a debounced click listener, passing a null event name on as an empty string.
 */
package app.click

import android.content.Context
import android.view.View
import app.ui.helpers2.setDebouncedClickListener

fun View.setOnTrackedClickListener(context: Context? = null, eventName: String? = null, onClick: () -> Any?) =
    setDebouncedClickListener(context, eventName ?: "") { onClick() }
