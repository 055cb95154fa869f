package app.ui.binding

import androidx.navigation.fragment.NavHostFragment
import app.language3.LanguageConfig
import app.model2.CountryModel
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryLanguageSelectionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.saveDictionaryLanguage

/** Saves the country picked on the dictionary language screen as the dictionary language, then leaves the screen. */
class TranslationCoroutineUpdate(private val country: CountryModel, private val fragment: DictionaryLanguageSelectionFragment) {
    suspend operator fun invoke() {
        val context = fragment.context ?: return
        val index = LanguageConfig.extendedLanguages.indexOfFirst { it.id == country.id }
        if (index >= 0) context.saveDictionaryLanguage(index)
        withContext(Dispatchers.Main) {
            if (fragment.isAdded) NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
