package listeners

import android.content.Context
import android.view.View
import app.ui.helpers2.setDebouncedClickListener

/** A debounced click, logging [eventName] when one is given. */
fun View.clicks(context: Context? = null, eventName: String = "", action: () -> Unit) =
    setDebouncedClickListener(context, eventName, action = action)
