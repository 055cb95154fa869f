/*
 * Runs one deferred task picked by kind. Only kind 4 is handled; any other kind throws
 * IllegalArgumentException when called.
 */
package remoteconfigerrors

import app.dispatch2.CompositeHandler
import crashtasks.SettingsFetcher
import java.util.concurrent.Callable

/** Kind 4 fetches the settings with the handler's fetcher. */
class IndexedCallable(private val handler: CompositeHandler, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        // The cast throws ClassCastException when postMethod is not a SettingsFetcher.
        4 -> (handler.postMethod as SettingsFetcher).fetchSettings()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
