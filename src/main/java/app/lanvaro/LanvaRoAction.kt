/*
 * Invocation picks an action by kind: 0 and 1 both run back navigation through AdLayoutUtils and
 * return Unit, and any other kind builds and returns a new LanguageSuggestionAdapter tagged
 * "multi_translation" for the fragment.
 */
package app.lanvaro

import app.ui.adapter.LanguageSuggestionAdapter
import app.util2.AdLayoutUtils
import com.torrovel.languagetranslate.newUI.lanvaRo.LanvaRoFragment

class LanvaRoAction(
    @JvmField val fragment: LanvaRoFragment,
    @JvmField val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                AdLayoutUtils.handleBackNavigation(fragment, 2131297675)
                Unit
            }
            1 -> {
                AdLayoutUtils.handleBackNavigation(fragment, 2131297675)
                Unit
            }
            else -> {
                // In this branch the result is the adapter itself, so callers get a non-Unit
                // value.
                val context = fragment.requireContext()
                val viewModel = fragment.viewModel
                LanguageSuggestionAdapter(context, fragment, viewModel, "multi_translation")
            }
        }
    }
}
