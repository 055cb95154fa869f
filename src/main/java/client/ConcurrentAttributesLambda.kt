package client

import io.ktor.util.Attributes

/** Makes the map the installed plugins are recorded in. */
object ConcurrentAttributesLambda : () -> Attributes {
    /**
     * Concurrent, so the map can be read and written from several threads.
     */
    override fun invoke(): Attributes = Attributes(concurrent = true)
}
