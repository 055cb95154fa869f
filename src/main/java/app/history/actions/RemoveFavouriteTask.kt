package app.history.actions

import app.ui.binding.TranslationCoroutineUpdate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs the pending update once a favourite has been removed. */
class RemoveFavouriteTask(private val update: TranslationCoroutineUpdate, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine ends when the pending update finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) = update()
}
