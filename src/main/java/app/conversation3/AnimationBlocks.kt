package app.conversation3

import kotlinx.coroutines.CoroutineScope

/** Runs a view step of the conversation screen, a coroutine block written as a class. */
internal suspend fun CoroutineScope.runBlock(block: Any) {
    // block must be a suspend CoroutineScope lambda, or this cast throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    (block as suspend CoroutineScope.() -> Unit).invoke(this)
}
