/*
 * Lazily produces, by kind, either an adapter for the result fragment or a navigation step away
 * from it. Kind 0 builds a SelectedLanguagesAdapter over the fragment's view model, and kind 1
 * builds a TranslationResultAdapter. Kinds 2, 3 and any other value pop the result screen, clear
 * the view model and return Unit. The return type is Any, so callers must cast the result to what
 * their kind produces.
 */
package app.translation.speech

import app.extensions.getNavController
import app.ui.list.SelectedLanguagesAdapter
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.multi_result.LanvaRoResultFragment
import com.torrovel.languagetranslate.activities.main.MainActivity

class ResultFragmentSupplier(val fragment: LanvaRoResultFragment, val kind: Int): Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val resultFragment = fragment
                val context = resultFragment.requireContext()
                val viewModel = resultFragment.getViewModel()
                // The string passed here tags the adapter with the screen it serves.
                SelectedLanguagesAdapter(context, resultFragment, viewModel, "multi_translation_result")
            }
            1 -> {
                val resultFragment = fragment
                val context = resultFragment.requireContext()
                TranslationResultAdapter(context, resultFragment)
            }
            2 -> {
                val resultFragment = fragment
                val navController = resultFragment.getNavController()
                // Nothing happens unless the current destination is the result fragment, so a
                // repeated call after the pop, or a call made from another screen, is a no-op that
                // still returns Unit.
                if (navController != null && navController.currentDestination?.id == R.id.lanvaRoResultFragment) {
                    val current = resultFragment.getNavController()
                    if (current != null) {
                        current.popBackStack()
                    }
                    // Clearing items and query after the pop leaves the view model empty for the
                    // next translation.
                    with(resultFragment.getViewModel()) {
                        items.clear()
                        query = ""
                    }
                    // Kind 2 and the else branch also request the overlay; kind 3 differs from
                    // them only by leaving this flag unchanged.
                    MainActivity.overlayRequested = true
                }
                Unit
            }
            3 -> {
                val resultFragment = fragment
                val navController = resultFragment.getNavController()
                // Kind 3 performs the same guarded pop and reset as kind 2 but does not set
                // MainActivity.overlayRequested.
                if (navController != null && navController.currentDestination?.id == R.id.lanvaRoResultFragment) {
                    val current = resultFragment.getNavController()
                    if (current != null) {
                        current.popBackStack()
                    }
                    with(resultFragment.getViewModel()) {
                        items.clear()
                        query = ""
                    }
                }
                Unit
            }
            else -> {
                val resultFragment = fragment
                val navController = resultFragment.getNavController()
                // Every kind other than 0 to 3, for example 4 or -1, behaves exactly like kind 2.
                if (navController != null && navController.currentDestination?.id == R.id.lanvaRoResultFragment) {
                    val current = resultFragment.getNavController()
                    if (current != null) {
                        current.popBackStack()
                    }
                    with(resultFragment.getViewModel()) {
                        items.clear()
                        query = ""
                    }
                    MainActivity.overlayRequested = true
                }
                Unit
            }
        }
    }
}
