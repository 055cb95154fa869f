/*
 * Adapts an action returning anything to setSafeClickListener; context and event name default to
 * null.
 */
package app.ui

import android.content.Context
import android.view.View
import clicks.setSafeClickListener

fun View.setOnSafeClickListener(context: Context? = null, eventName: String? = null, action: () -> Any?) =
    setSafeClickListener(context, eventName) { action() }
