package app.container

import app.components.ComponentLookup
import javax.inject.Provider

/** A component's view of the container: only the types it declared it depends on. */
class RestrictedLookup(private val allowed: Set<Class<*>>, private val container: ComponentLookup) : ComponentLookup {
    override fun get(type: Class<*>): Any? {
        // An undeclared type fails with IllegalArgumentException even when the container holds it.
        require(type in allowed) { "Attempting to request an undeclared dependency $type." }
        return container.get(type)
    }

    fun getProvider(type: Class<*>): Provider<Any?> {
        require(type in allowed) { "Attempting to request an undeclared dependency Provider<$type>." }
        // Checked once here; every get on the provider reads the container again.
        return Provider { container.get(type) }
    }
}
