package components

import java.util.concurrent.atomic.AtomicReference

/** Keeps the provider of an optional component once it is available. */
class ProviderHolder {
    /**
     * Holds null until the provider is set; it is atomic, so other threads see the value once it
     * is set.
     */
    @JvmField
    val providerRef = AtomicReference<Any?>()
}
