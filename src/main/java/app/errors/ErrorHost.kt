package app.errors

import android.util.Log

/** Collects the errors reported to it and logs each one. */
class ErrorHost {
    @JvmField val errors = ArrayList<Exception>()
    @JvmField val loggerHolder = LoggerHolder()

    class LoggerHolder {
        @JvmField val logger = Logger()
    }

    class Logger {
        fun log(error: Exception) {
            // Logging does not add the error to errors.
            Log.e("ErrorHost", "Reported error", error)
        }
    }
}
