/*
 * Keeps the dictionary screen's speaker code, result, loading flag and error message as mutable
 * flows and merges them into one UI state. Creation starts a settings collector that writes the
 * speaker code. Each lookup request launches a LookupCoroutine whose collector fills in the
 * result, loading and error flows. All of this runs in viewModelScope and stops when the view
 * model is cleared.
 */
package app.dictionary2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dictionary.DictionaryRepository
import app.dictionary.ui.DictionaryStateFactoryLambda
import app.model3.SearchResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DictionaryViewModel(
     val dictionaryRepository: DictionaryRepository,
    context: Context
) : ViewModel() {

    init {
        viewModelScope.launch {
            PreferenceObserver(context, this@DictionaryViewModel).observe()
        }
    }

    val speakerState = MutableStateFlow(0)
    val resultState = MutableStateFlow<SearchResult?>(null)
    val loadingState = MutableStateFlow(false)
    val errorState = MutableStateFlow<String?>(null)

    /**
     * Collects upstream only while observed, and keeps collecting for 5 seconds after the last
     * observer leaves; until the first combined value it holds the all-default state.
     */
    val uiState: StateFlow<DictionaryFragmentUiState> =
        combine(
            speakerState,
            resultState,
            loadingState,
            errorState,
            DictionaryStateFactoryLambda(5, null, 1) as suspend (Int, SearchResult?, Boolean, String?) -> DictionaryFragmentUiState
        ).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            DictionaryFragmentUiState(0, null, false, null)
        )

    /** The looked-up word; null while none is shown. */
    val wordDetails: StateFlow<SearchResult?> get() = resultState

    fun resetWordDetails() {
        resultState.value = null
        errorState.value = null
    }

    /** Looks [query] up; the dictionary has English entries only, so [language] is not sent. */
    fun fetchWordDetails(query: String, language: String) {
        // A newer lookup does not cancel an older one, so overlapping calls all write to the same
        // flows.
        viewModelScope.launch { LookupCoroutine(this@DictionaryViewModel, query).lookup() }
    }
}
