/*
 * Holds the dictionary screen's state in four mutable flows and merges them into one uiState for
 * the fragment. methodWordDictionary collects the repository's fetch flow and writes each Success,
 * Loading or Error result into those flows. refreshData puts all four back to their starting
 * values, and onMessageShown clears only the error. uiState is shared with WhileSubscribed(5000),
 * so it keeps running for five seconds after the last collector leaves. It starts from an
 * all-default state until the first combined value arrives.
 */
package app.dictionary.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dictionary.DictionaryRepository
import app.model3.SearchResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DictionaryViewModel(
    val dictionaryRepository: DictionaryRepository,
    context: Context,
) : ViewModel() {

    init {
        viewModelScope.launch {
            // Collects language3CollectFlow with an empty block for as long as viewModelScope
            // lives.
            context.language3CollectFlow { }
        }
    }

    /**
     * counterState feeds selectedLanguage in uiState; in this class it is only ever set to 0.
     */
    val counterState = MutableStateFlow(0)
    val selectedWordState = MutableStateFlow<SearchResult?>(null)
    val isLoadingState = MutableStateFlow(false)
    val errorState = MutableStateFlow<String?>(null)

    /**
     * combine emits again whenever any of the four flows changes, building a new
     * DictionaryFragmentUiState from their latest values.
     */
    val uiState: StateFlow<DictionaryFragmentUiState> = combine(
        counterState,
        selectedWordState,
        isLoadingState,
        errorState
    ) { counter, selectedWord, isLoading, error ->
        DictionaryFragmentUiState(
            selectedLanguage = counter,
            wordDetails = selectedWord,
            isLoading = isLoading,
            userMessage = error
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = DictionaryFragmentUiState(
            selectedLanguage = 0,
            wordDetails = null,
            isLoading = false,
            userMessage = null
        )
    )


    fun methodWordDictionary(word: String, language: String) {
        viewModelScope.launch {
            // Loading is switched on before collecting, so the screen shows progress even before
            // the repository's first emission.
            isLoadingState.update { true }

            dictionaryRepository.fetchWordDictionary(word)
                .collect { result ->
                    when (result) {
                        is WordDefinitionState.Success -> {
                            // A success stores the word, clears any earlier error and ends
                            // loading.
                            selectedWordState.update { result.word }
                            errorState.update { null }
                            isLoadingState.update { false }
                        }

                        is WordDefinitionState.Loading -> {
                            // Loading results carry their own flag, so the repository can turn
                            // progress on or off mid-stream.
                            isLoadingState.update { result.isLoading }
                        }

                        is WordDefinitionState.Error -> {
                            errorState.update { result.errorMessage }
                            // On error the previous word is dropped, so an earlier result is not
                            // shown beside the message.
                            selectedWordState.update { null }
                            isLoadingState.update { false }
                        }
                    }

                }
        }
    }

    fun refreshData() {
        viewModelScope.launch {
            // Reset all states to initial values
            counterState.update { 0 }
            selectedWordState.update { null }
            isLoadingState.update { false }
            errorState.update { null }
        }
    }

    /** The error message was shown: it is cleared. */
    fun onMessageShown() {
        // The update is synchronous here, unlike refreshData, which launches a coroutine.
        errorState.update { null }
    }
}
