/*
 * Forwards debug-level messages to the Android log under the given tag.
 */
package app.common

import android.util.Log

object Logs {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
