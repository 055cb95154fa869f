package logging

import android.util.Log

/** Logs a native-ad view's errors under its owner's class name. */
object NAdView {
    @JvmStatic
    fun logError(owner: Any, message: String) {
        // The tag is the owner's simple class name, and an anonymous owner gives an empty tag.
        Log.e(owner.javaClass.simpleName, message)
    }
}
