/*
 * Top-level helpers for clicks and analytics. analytics and lastClickTime are process-wide state
 * written by AnalyticsClickListener. logAnalyticsEvent sends a cleaned-up event name, and the View
 * extensions attach the debounced listener or set visibility.
 */
package app.ui.helpers2

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics

var analytics: FirebaseAnalytics? = null
var lastClickTime = 0L


fun Any.logAnalyticsEvent(event: String) {
    val bundle = Bundle()
    val maxLength = 40

    // Sanitize the event name
    val sanitizedEvent = event
        .replace(" ", "_")
        .substring(0, minOf(maxLength, event.length))
        .lowercase()

    bundle.putString(
        sanitizedEvent,
        sanitizedEvent
    )

    // Without an analytics instance the event is dropped and only a debug line is logged.
    analytics?.logEvent(sanitizedEvent, bundle) ?: run {
        Log.d("Extensions", "Exception: FirebaseAnalytics not initialized")
    }
}

fun View.setDebouncedClickListener(
    context: Context? = null,
    analytics: String = "",
    debounceMillis: Long = 600L,
    action: () -> Unit
) {
    setOnClickListener(
        AnalyticsClickListener(context, debounceMillis, analytics, action)
    )
}


fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
