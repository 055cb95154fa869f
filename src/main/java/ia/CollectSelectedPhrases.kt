package ia

import com.torrovel.languagetranslate.ui.phrases.display.PhrasesDisplayFragment
import j7.PhraseCategory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * While the older phrases screen lives, follows its sub-category tabs' selection: each picked
 * sub-category's phrases become the selected phrases shown in the phrase list.
 */
class CollectSelectedPhrases(private val fragment: PhrasesDisplayFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without the tabs adapter nothing is collected, and this returns at once.
        val tabs = fragment.subCategoryAdapter ?: return
        // A position outside phrases, or an entry that isn't a category, is skipped and leaves the
        // shown list unchanged.
        tabs.selection.collect { position ->
            val category = fragment.phrases.getOrNull(position) as? PhraseCategory ?: return@collect
            fragment.selectedPhrases = category.phrases
            fragment.phrasesDisplayAdapter?.update(category.phrases)
        }
    }
}
