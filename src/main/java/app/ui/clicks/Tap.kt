package app.ui.clicks

import android.content.Context
import android.view.View
import app.ui.helpers2.setDebouncedClickListener

fun View.tap(context: Context? = null, eventName: String? = null, action: () -> Unit) =
    setDebouncedClickListener(context, eventName ?: "", action = action)
