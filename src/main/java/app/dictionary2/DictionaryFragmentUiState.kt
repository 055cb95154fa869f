/*
 * An immutable snapshot of the dictionary screen: selected language, looked-up word, loading flag
 * and optional message.
 */
package app.dictionary2

import app.model3.SearchResult

data class DictionaryFragmentUiState(
    val selectedLanguage: Int,
    val wordDetails: SearchResult?,
    val isLoading: Boolean,
    val userMessage: String?
)
