/*
 * Suspending block that, when invoked in any coroutine scope, clears the translation repository
 * reached through the view model's delete-all-history use case.
 */
package app.history.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ClearHistoryCoroutine(private val repository: SettingsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.historyWrapperUseCase.deleteAllHistoryItems.translationRepository.clear()
    }
}
