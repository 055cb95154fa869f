package app.supply

import app.components.DependencyContainer

/** Creates a component from the container's other components. */
interface InstanceSupplier {
    /**
     * The result is untyped; callers cast it to the component they need.
     */
    fun create(container: DependencyContainer): Any
}
