package app.dictionary.ui

import kotlinx.coroutines.CoroutineScope

/** Looks [query] up in the (English) dictionary through the old dictionary screen's view model. */
class SearchWordJob(
    private val viewModel: DictionaryViewModel,
    private val query: String,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The lookup language is always "en", for every query.
        viewModel.methodWordDictionary(query, "en")
    }
}
