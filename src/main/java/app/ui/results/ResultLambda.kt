/*
 * Acts as one lazy initializer or action for the result fragment, with the choice fixed by t at
 * construction. Kinds 0 and 1 call requireContext, so invoking them before the fragment is
 * attached throws.
 */
package app.ui.results

import app.ui.adapter.LanguageSuggestionAdapter
import com.torrovel.languagetranslate.newUI.multiResult.NewLanvaRoResultFragment

// Kinds 0 and 1 create the fragment's adapters; every other kind calls clearTranslations().
class ResultLambda(val fragment: NewLanvaRoResultFragment, val t: Int) : Function0<kotlin.Any?> {
    override fun invoke(): kotlin.Any? = when (t) {
        0 -> LanguageSuggestionAdapter(fragment.requireContext(), fragment, fragment.resultViewModel, "multi_translation_result")
        // The fragment is passed as both the owner and the listener.
        1 -> ResultAdapter(fragment.requireContext(), fragment, fragment)
        2 -> { fragment.clearTranslations() }
        3 -> { fragment.clearTranslations() }
        4 -> { fragment.clearTranslations() }
        else -> { fragment.clearTranslations() }
    }
}
