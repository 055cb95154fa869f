package app.history.actions

import app.ui.binding.TranslationCoroutineUpdate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine body that runs a pending language update once a favourite has been saved. */
class HostFragment(private val update: TranslationCoroutineUpdate, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Forwards to the update and returns when it finishes; the scope is not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) = update()
}
