/*
 * Sends one analytics event per call, using the cleaned-up event text as both the event name and a
 * bundle parameter, or logs a debug line if analytics is not ready.
 */
package app.analytics

import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log
import app.firebase.AnalyticsProvider
import java.util.Locale

class LogAnalyticsEventAction
    (val logEvent: String, val context: ContextWrapper) {
    operator fun invoke() {
        val analyticsBundle = Bundle()
        var l = logEvent.replace(" ", "_")
        // Spaces become underscores before the cut, so a 52-character text keeps only its first 40
        // characters. Lowercasing then uses the root locale.
        if (l.length > 40) l = l.substring(0, if (l.length > 40) 40 else l.length)
        l = l.lowercase(Locale.ROOT)
        analyticsBundle.putString(l, l)
        var frag= AnalyticsProvider.firebaseAnalytics
        if (frag!=null)
        {
            frag.logEvent(l, analyticsBundle)
        }
        else
        {
            Log.d("firebase_analytics", "Exception: ${"FirebaseAnalytics not initialized"}")
        }

    }
}
