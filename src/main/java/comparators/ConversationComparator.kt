package comparators

import app.model2.CountryModel
import app.model2.ParentConversationModel
import app.model2.TranslationModel

/**
 * The lists' sort orders, picked by kind: 15 and 17 put translations newest first, 16 and 18 sort
 * them by text; 20 and 22 put conversations newest first, 21 and 23 sort them by title; 5 sorts
 * languages by name.
 */
class ConversationComparator(private val kind: Int) : Comparator<Any?> {
    /**
     * Kinds not listed make all items equal, so a stable sort keeps the input order.
     */
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        // b is compared with a, which puts the newest first.
        15, 17 -> (b as TranslationModel).translationTime.compareTo((a as TranslationModel).translationTime)
        // A null text sorts as empty, so it comes before any text.
        16, 18 -> (a as TranslationModel).fromText.orEmpty().compareTo((b as TranslationModel).fromText.orEmpty(), ignoreCase = true)
        // A missing time counts as 0, so those conversations go last.
        20, 22 -> ((b as ParentConversationModel).time ?: 0L).compareTo((a as ParentConversationModel).time ?: 0L)
        21, 23 -> (a as ParentConversationModel).title.orEmpty().compareTo((b as ParentConversationModel).title.orEmpty(), ignoreCase = true)
        5 -> (a as CountryModel).name.compareTo((b as CountryModel).name, ignoreCase = true)
        else -> 0
    }
}
