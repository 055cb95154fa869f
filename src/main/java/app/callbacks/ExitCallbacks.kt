package app.callbacks

import androidx.navigation.fragment.findNavController
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.exit.ExitFragment

/**
 * The "try" button of the exit screen's feature card: kind 2 opens capture and translate, 3 the
 * dictionary, 4 word correction.
 */
class ExitCallbacks(private val fragment: ExitFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val destination = when (kind) {
            2 -> R.id.captureFragment
            3 -> R.id.newDictionaryFragment
            else -> R.id.newElvaNiaFragment
        }
        val navController = fragment.findNavController()
        // Navigates only while the exit screen is current, so a double tap or late call can't
        // navigate twice or from elsewhere.
        if (navController.currentDestination?.id == R.id.exitFragment) navController.navigate(destination)
    }
}
