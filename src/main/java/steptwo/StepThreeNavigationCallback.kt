/*
 * Runs one of two navigation actions for StepThreeFragment, picked by mode. Mode 0 finishes the
 * activity together with its task affinity. Any other value leaves step three for either the
 * premium screen or the main screen, depending on LanguageConfig.rtlEnabled,
 * LanguageConfig.iconStyle and the stored sessionCountNewUI count.
 */
package steptwo

import androidx.navigation.fragment.findNavController
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.startingSteps.StepThreeFragment
import app.speech2.TranslationFragment
import app.util2.AdLayoutUtils

class StepThreeNavigationCallback(
    private val fragment: StepThreeFragment,
    private val mode: Int
) : () -> Any? {
    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.requireActivity().finishAffinity()

            }

            else -> {
                val navDestination = fragment.findNavController().currentDestination
                // Navigation only runs while step three is the current destination, so a second
                // call after leaving it does nothing.
                if (navDestination != null && navDestination.id == R.id.stepThreeFragment) {
                    if (LanguageConfig.rtlEnabled) {
                        if (LanguageConfig.iconStyle == 0) {
                            val action = StepThreeToPremiumAction()
                            AdLayoutUtils.findNavControllerOrNull(fragment)?.navigate(action)
                        } else {
                            // With iconStyle N, premium is shown once every N+1 sessions. For N =
                            // 2, counts 0, 3 and 6 go to premium, while counts 1, 2, 4 and 5 go to
                            // the main screen.
                            if (fragment.preferences.sessionCountNewUI % (LanguageConfig.iconStyle + 1) == 0) {
                                val action = StepThreeToPremiumAction()
                                AdLayoutUtils.findNavControllerOrNull(fragment)?.navigate(action)
                            } else {
                                TranslationFragment.navigateToDestination(
                                    fragment,
                                    R.id.mainFragment
                                )
                            }
                        }
                    } else {
                        TranslationFragment.navigateToDestination(fragment, R.id.mainFragment)
                    }
                }
            }
        }
    }
}
