package app.analytics

import android.content.Context
import android.view.View
import clicks.setSafeClickListener

/** A click listener that ignores quick repeat taps and logs the event, when given, before the action. */
fun View.setSafeOnClickListener(context: Context? = null, eventName: String? = null, action: () -> Unit) =
    setSafeClickListener(context, eventName, action)
