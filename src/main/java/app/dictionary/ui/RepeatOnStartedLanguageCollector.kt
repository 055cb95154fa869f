/*
 * Keeps the binding's paint text showing the name of the language at each index emitted by the
 * settings flow.
 */
package app.dictionary.ui

import androidx.lifecycle.X_2
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryLanguageSelectionFragment
import kotlinx.coroutines.flow.collectLatest
import app.language3.LanguageConfig
import settings.settingsFlow

suspend fun DictionaryLanguageSelectionFragment.observeLanguageStore(){
    X_2.i(this@observeLanguageStore) {
        // A null index or binding throws, and the index must fall within extendedLanguages.
        requireContext().settingsFlow.collectLatest { index ->
            binding!!.paint.text = LanguageConfig.extendedLanguages[index!!].name
        }
    }
}
