package app.history.actions

class ClearHistoryCoroutine(private val repository: HistoryRepository) {
    suspend operator fun invoke() {
        // Suspends until the repository's clear call completes.
        repository.useCases.insert.translationRepository.clear()
    }
}
