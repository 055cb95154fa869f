package app.history.actions

class HistoryFlowCollector(private val repository: HistoryRepository) {
    /**
     * Suspends for as long as the flow emits. Each emission replaces historyItems' value.
     */
    suspend operator fun invoke() {
        val flow = repository.useCases.queryForFlow.use(Unit)
        flow.collect {
            repository.historyItems.value = it
        }
    }
}
