package app.lanvaro

import app.language3.LanguageConfig
import com.torrovel.languagetranslate.newUI.lanvaRo.LanvaRoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pending removals are applied only while languagesInitialized is false; the list is then always
 * redrawn on the main thread.
 */
suspend fun resetLanguageSelection(fragment: LanvaRoFragment) {
    if (!fragment.viewModel.languagesInitialized) {

        // 1. Remove languages from selectedLanguages if they're in removedLanguages
        fragment.viewModel.removedLanguages.forEach { removedLang ->
            fragment.viewModel.selectedLanguages.remove(removedLang)
        }

        // 2. If selectedLanguages is empty, add the default output language
        val defaultOutputLanguage = LanguageConfig.supportedLanguages.find {
            // The stored index is read with a default of 0 and used directly into
            // supportedLanguages, so it must lie within that list.
            it.id == LanguageConfig.supportedLanguages[
                fragment.preferences.sharedPreferences.getInt("lanvaRoOutputLanguage", 0)
            ].id
        }

        // The default language is added only when the selection became empty, so it never
        // duplicates an entry.
        if (defaultOutputLanguage != null && !fragment.viewModel.selectedLanguages.contains(defaultOutputLanguage) && fragment.viewModel.selectedLanguages.size == 0) {
            fragment.viewModel.selectedLanguages.add(defaultOutputLanguage)
        }

        // 3. Reset the languagesInitialized flag
        fragment.viewModel.languagesInitialized = false
        // Removals are cleared after being applied so they are not applied again.
        fragment.viewModel.removedLanguages.clear()
    }
    // Refresh the selected languages on the main thread
    withContext(Dispatchers.Main) {
        showSelectedLanguages(fragment)
    }
}
