/*
 * Logs a debug message under the fixed tag "Billing".
 */
package logging

import android.util.Log

fun showLog(message: String) {
    Log.d("Billing", message)
}
