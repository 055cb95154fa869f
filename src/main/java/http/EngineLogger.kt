package http

import android.util.Log

/** The log of the HTTP client engine. */
object engineLogger {
    fun trace(message: String) {
        // Messages are logged at verbose level under a fixed tag, and passed on unchanged.
        Log.v("HttpClientEngine", message)
    }
}
