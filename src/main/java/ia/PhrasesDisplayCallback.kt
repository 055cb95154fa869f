package ia

import androidx.navigation.fragment.NavHostFragment
import com.torrovel.languagetranslate.ui.phrases.display.PhrasesDisplayFragment

/**
 * Leaves the older phrases screen: kind 0 is the system back press, kind 1 the back arrow. Both stop
 * any phrase being spoken and go back to the previous screen.
 */
class PhrasesDisplayCallback(private val fragment: PhrasesDisplayFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Speech stops first, so nothing keeps playing after the screen is left.
        fragment.stopSpeaking()
        // A failure to navigate up, for example when no controller is found, is swallowed and the
        // screen stays.
        runCatching { NavHostFragment.findNavController(fragment).navigateUp() }
    }
}
