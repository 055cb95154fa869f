package app.ui.util

import android.content.Context
import android.view.View
import app.ui.helpers2.setDebouncedClickListener

/** Attaches [action] as the view's debounced click. */
fun View.attach(context: Context? = null, eventName: String? = null, action: () -> Any?) =
    setDebouncedClickListener(context, eventName ?: "") { action() }
