package analytics

import android.os.Bundle

/** Receives the analytics events that the app logs. */
fun interface EventReceiver {
    /**
     * params is never null here, so an event without parameters needs an empty bundle.
     */
    fun onEvent(name: String, params: Bundle)
}
