package app.dictionary.ui

import app.model3.SearchResult

/** A dictionary lookup's progress: loading, the word found, or the failure's message. */
sealed class WordDefinitionState {
    data class Loading(val isLoading: Boolean) : WordDefinitionState()
    data class Success(val word: SearchResult) : WordDefinitionState()
    /**
     * errorMessage is nullable, so text shown from it needs a fallback for null.
     */
    data class Error(val errorMessage: String?) : WordDefinitionState()
}
