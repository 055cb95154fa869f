package clickutils

import android.content.Context
import android.view.View
import app.ui.helpers2.setDebouncedClickListener

/** A debounced click, logging [eventTag] when one is given. */
fun View.setOnClick(activity: Context? = null, eventTag: String = "", action: () -> Any?) =
    setDebouncedClickListener(activity, eventTag) { action() }
