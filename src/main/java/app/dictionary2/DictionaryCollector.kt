package app.dictionary2

import app.model3.SearchResult
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

/**
 * Collects two kinds of flow into the view model; mode 0 takes settings values as speaker codes,
 * any other mode takes lookup results.
 */
class DictionaryCollector(
    private val viewModel: DictionaryViewModel,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {

            0 -> {
                // Throws ClassCastException if the settings flow emits anything other than an Int,
                // which cancels the collecting coroutine.
                val code = value as Int
                viewModel.speakerState.value = code
            }

            else -> {
                // any failure while applying the result (e.g. an empty result list) is dropped
                try {
                    (value as Result<List<SearchResult>>).onSuccess { words ->
                        viewModel.loadingState.value = false
                        // An empty list throws here; the catch below swallows it, so loading is
                        // already false but no result or error is set.
                        val first = words[0]

                        // Keeps at most two phonetics that have both non-empty text and non-empty
                        // audio; entries with an empty string or null in either are dropped.
                        val filtered = first.phonetics?.filter { it.text != "" && it.audio != "" && it.text != null && it.audio != null }?.take(
                            2)

                        // When the first entry has no phonetics list, the entry itself becomes
                        // the result.
                        viewModel.resultState.value = if (filtered != null) first.copy(phonetics = filtered) else first

                    }.onFailure { error ->
                        viewModel.loadingState.value = false
                        // A failure with a null message clears errorState to null.
                        viewModel.errorState.value = error.message
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

}
