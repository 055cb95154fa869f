/*
 * Runs one of the StepTwoFragment actions, picked by mode. Mode 0 goes back, and modes 1 and 2
 * open the language sheet with true or false. Any other value moves on to step three when
 * LanguageConfig.voiceEnabled is set, or to the main screen otherwise.
 */
package steptwo

import androidx.navigation.fragment.findNavController
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.startingSteps.StepTwoFragment
import app.speech2.TranslationFragment

class StepTwoNavigationCallback(
    private val fragment: StepTwoFragment,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {

            0 -> fragment.findNavController().popBackStack()

            1 -> fragment.showLanguageSheet(true)

            2 -> fragment.showLanguageSheet(false)

            else -> {
                val destination = fragment.findNavController().currentDestination
                // Moving on only happens while step two is the current destination, so repeated
                // taps after the first navigation do nothing.
                if (destination != null && destination.id == R.id.stepTwoFragment) {
                    // The buffered entries are walked without being used.
                    for (lang in fragment.itemBuffer) {
                    }
                    if (LanguageConfig.voiceEnabled) {
                        TranslationFragment.navigateToDestination(
                            fragment,
                            R.id.stepThreeFragment
                        )
                    } else {
                        TranslationFragment.navigateToDestination(
                            fragment,
                            R.id.mainFragment
                        )
                    }
                }
            }
        }
    }
}
