/*
 * Logs billing messages at debug level under the tag "BillingHelper".
 */
package logging

import android.util.Log

object BillingLogger {
    @JvmStatic
    fun log(message: String) {
        Log.d("BillingHelper", message)
    }
}
