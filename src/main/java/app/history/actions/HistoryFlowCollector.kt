package app.history.actions

import kotlinx.coroutines.flow.flowOf

class HistoryFlowCollector(private val repository: SettingsViewModel) {
    /**
     * Reads the stored translations once (on the caller's dispatcher) and puts them in historyItems.
     */
    suspend operator fun invoke() {
        val flow = flowOf(repository.historyWrapperUseCase.getAllHistoryItemsUseCase.translationRepository.getAllTranslations())
        flow.collect {
            repository.historyItems.value = it
        }
    }
}
