/*
 * Holds one snapshot of dictionary screen state, with nullable word details and message.
 */
package app.dictionary.ui

import app.model3.SearchResult

data class DictionaryFragmentUiState(
    val selectedLanguage: Int,
    val wordDetails: SearchResult?,
    val isLoading: Boolean,
    val userMessage: String?
)
