package logging

import android.util.Log

/** Logs message under the owner's class name. */
fun d(owner: Any, message: String) {
    // The owner may not be null here, unlike with AdLogger.log, and there is no fallback tag.
    Log.d(owner.javaClass.simpleName, message)
}
