package state

import kotlinx.coroutines.flow.MutableStateFlow

/** A view model's observable state, starting at its first value. */
object ListWrapper {
    /**
     * Each call makes a new flow, so no two callers share state through it.
     */
    @JvmStatic
    fun <T> of(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
