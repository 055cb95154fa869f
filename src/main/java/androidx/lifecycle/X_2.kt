package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * i suspends until the owner is destroyed, and runs block afresh from the start on every start.
 */
object X_2 {
    /** The owner's lifecycle-bound coroutine scope. */
    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** Runs [block] each time [owner] is started, cancelling it when stopped. */
    @JvmStatic
    suspend fun i(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
