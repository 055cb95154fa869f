/*
 * Logs an error-level message under the fixed tag "Translator".
 */
package logging

import android.util.Log

fun logError(message: String) {
    Log.e("Translator", message)
}
