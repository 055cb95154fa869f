package app.main.jobs

import android.os.Bundle
import android.util.Log
import com.torrovel.languagetranslate.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class LogAnalyticsEventCoroutine(
    private val eventName: String,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val firebaseBundle = Bundle()
        // Spaces become underscores before the length cut, so "Open Menu" is logged as
        // "open_menu".
        val replace = eventName.replace(" ", "_", false)
        var substring = replace
        // Event names are cut to at most 40 characters
        if (replace.length > 40) {
            val length = replace.length
            substring = replace.substring(0, if (length <= 40) length else 40)
        }
        val lowerCase = substring.lowercase(Locale.ROOT)
        // The cut, lowercased name is both the event name and the key and value of its only
        // parameter.
        firebaseBundle.putString(lowerCase, lowerCase)
        // myFirebaseAnalytics is lateinit; when it has not been set yet only a log line is written
        try {
            activity.myFirebaseAnalytics.logEvent(lowerCase, firebaseBundle)
        } catch (e: UninitializedPropertyAccessException) {
            Log.d(
                activity.tag,
                "Exception: FirebaseAnalytics not initialized".toString() + ""
            )
        }
    }
}
