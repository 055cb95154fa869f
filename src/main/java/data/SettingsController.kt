package data

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

/** The crash reporting settings in use, their cache file and the request that fetches them. */
class SettingsController(
    @JvmField val context: Context,
    @JvmField val request: Any?,
    @JvmField val parser: Any?,
    @JvmField val cachedFile: Any?,
) {
    @JvmField val settings = AtomicReference<Any?>()
    /**
     * The task is unfinished from the start, so callers can wait on it before any settings exist.
     */
    @JvmField val settingsTask = AtomicReference(TaskCompletionSource<Any?>())

    companion object {
        @JvmStatic
        fun logSettings(message: String, json: JSONObject) {
            // The check avoids building the message string when debug logging for the tag is off.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d("FirebaseCrashlytics", message + json)
        }
    }
}
