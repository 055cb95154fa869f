package app.dictionary.ui

import androidx.navigation.fragment.NavHostFragment
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryLanguageSelectionFragment
import kotlinx.coroutines.CoroutineScope

/** Runs once the dictionary language is saved: the picker closes, back to the dictionary. */
class LanguageSavedAction(private val fragment: DictionaryLanguageSelectionFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skipped when the fragment is no longer added by the time the save completes.
        if (fragment.isAdded) NavHostFragment.findNavController(fragment).navigateUp()
    }
}
