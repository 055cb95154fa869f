/*
 * Lets lifecycle hooks be added and removed.
 */
package app.lifecycle

interface LifecycleSource {
    fun addListener(arg: LifecycleHook)
    fun removeListener(arg: LifecycleHook)
}
