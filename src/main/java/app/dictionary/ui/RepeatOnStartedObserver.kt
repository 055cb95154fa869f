/*
 * Forwards dictionary uiState emissions to a WordLookupCollector built for this fragment, inside
 * the block passed to X_2.i.
 */
package app.dictionary.ui

import androidx.lifecycle.X_2
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun DictionaryFragment.observeWordLookup() {
    X_2.i(this) {
        dictionaryViewModel.uiState.collectLatest(WordLookupCollector(this@observeWordLookup)::emit)
    }
}
