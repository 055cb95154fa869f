package initializers

import app.dispatch2.CompositeHandler

/** Kind 2 gives the template container of the handler. */
class IndexedInit(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    /**
     * Only kind 2 is handled. Every other kind throws IllegalArgumentException.
     */
    override fun invoke(): Any? = when (kind) {
        2 -> (second as CompositeHandler).postMethod
        else -> throw IllegalArgumentException("kind $kind")
    }
}
