package app.conversation.history

import kotlinx.coroutines.CoroutineScope

/** Runs one of the holder's animation steps, a coroutine block written as a class. */
internal suspend fun CoroutineScope.runBlock(block: Any) {
    // block must be a suspend CoroutineScope lambda, or this cast throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    (block as suspend CoroutineScope.() -> Unit).invoke(this)
}
