package app.dictionary.ui

import com.torrovel.languagetranslate.ui.dictioniary.DictionaryLanguageSelectionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.language3.LanguageConfig
import app.model2.CountryModel
import settings.saveDictionaryLanguage

/**
 * If no language matches, nothing is saved, but LanguageSavedAction still runs.
 */
suspend fun DictionaryLanguageSelectionFragment.saveSelectedLanguage(selectedItem:CountryModel){
    // Every matching entry is stored; the loop does not stop at the first match.
    for ((index,language) in LanguageConfig.extendedLanguages.withIndex()) {
        if (language.id == selectedItem.id) {
            // The list position is stored, not the id. Readers index extendedLanguages with it, so
            // reordering that list changes the meaning of saved values.
            requireContext().saveDictionaryLanguage(index)
        }
    }
    // The follow-up action runs on the main thread after the save.
    withContext(Dispatchers.Main, LanguageSavedAction(this@saveSelectedLanguage))
}
