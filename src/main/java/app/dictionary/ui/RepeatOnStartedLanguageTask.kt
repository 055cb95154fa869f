package app.dictionary.ui

import com.torrovel.languagetranslate.ui.dictioniary.DictionaryLanguageSelectionFragment
import kotlinx.coroutines.CoroutineScope

/** Keeps the dictionary language label of [fragment] up to date while it is started. */
class RepeatOnStartedLanguageCollector(
    private val fragment: DictionaryLanguageSelectionFragment,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The collection lasts exactly as long as observeLanguageStore keeps suspending.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeLanguageStore()
}
