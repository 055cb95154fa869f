/*
 * Fetches English details for one word through the repository's data source and emits exactly one
 * Result into the collector; DictionaryRepository.lookup runs it inside a flow builder.
 */
package app.dictionary

import kotlinx.coroutines.flow.FlowCollector

class DictionaryFetchLambda(
    private val repository: DictionaryRepository,
    private val word: String
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Any>>) {
        val result = repository.dataSource.fetchWordDetails(word, "en")
        if (result.isSuccess) {
            // getOrThrow cannot throw here, since isSuccess was checked first.
            collector.emit(Result.success(result.getOrThrow()))
        } else {
            // Only the message of the original failure is passed on
            collector.emit(Result.failure(Throwable(result.exceptionOrNull()?.message)))
        }
    }
}
