package app.lifecycle

/** Told when the lifecycle it listens to starts. */
interface LifecycleHook {
    fun onStart()
}
