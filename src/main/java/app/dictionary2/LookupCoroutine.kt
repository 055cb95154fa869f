/*
 * Runs one word lookup: it sets loading to true, then collects the repository's flow into a
 * result-mode DictionaryCollector until the flow completes.
 */
package app.dictionary2

class LookupCoroutine(
    private val viewModel: DictionaryViewModel,
    private val query: String
) {
    suspend fun lookup() {
        viewModel.loadingState.value = true
        viewModel.dictionaryRepository
            .lookup(query)
            .collect(DictionaryCollector(viewModel, 1))
    }
}
