package app.dictionary

import coroutines.DictionaryRepository as NetworkDictionaryDataSource
import kotlinx.coroutines.flow.flow
import app.dictionary.ui.WordDefinitionState

class DictionaryRepository(
    private val networkDictionaryDataSource: NetworkDictionaryDataSource
) {
    /**
     * Exposes the injected network source unchanged, so callers always reach the same instance.
     */
    val dataSource: NetworkDictionaryDataSource
        get() = networkDictionaryDataSource

    /** Emits the lookup of [word] as one Result. */
    fun lookup(word: String) = flow<Result<Any>> { DictionaryFetchLambda(this@DictionaryRepository, word).invoke(this) }

    /** Looks [word] up in English: Loading(true), then Success with its first entry or Error. */
    fun fetchWordDictionary(word: String) = flow {
        emit(WordDefinitionState.Loading(true))
        val result = dataSource.fetchWordDetails(word, "en")
        val first = result.getOrNull()?.firstOrNull()
        emit(if (first != null) WordDefinitionState.Success(first) else WordDefinitionState.Error(result.exceptionOrNull()?.message ?: "Can not get word details"))
    }
}
