/*
 * Click handler for the settings screen, picked by an integer kind when it is built: each kind
 * moves to another destination, pops the back stack, dismisses one of the fragment's dialogs or
 * opens a web page. Instances are handed to views as plain () -> Unit callbacks, so each one holds
 * the fragment reference for as long as its view keeps it.
 */
package app.settings.dialogs

import app.speech2.TranslationFragment
import navigation.findNavController
import navigation.NavigateToId
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.settings.SettingsFragment

/**
 * kind selects the branch in invoke. Values 0 through 9 have their own branch, and any other
 * value, negative ones included, falls through to the live voice destination.
 */
class SettingsClickAction(val fragment: SettingsFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                TranslationFragment.navigateToDestination(fragment, R.id.conversationFragment)
            }
            1 -> {
                val navController = findNavController(fragment)
                navController?.navigate(NavigateToId(2131296423))
            }
            2 -> {
                val fragment = fragment
                fragment.languageDialog?.dismiss()
            }
            3 -> {
                val fragment = fragment
                val navController = findNavController(fragment)
                // Pops only while settings is still the current destination, so a tap arriving
                // after the screen was left pops nothing more. overlayRequested is set only when
                // that pop runs.
                if (navController != null) {
                    val destination = navController.currentDestination
                    if (destination != null && destination.id == R.id.settingsFragment) {
                        val controller = findNavController(fragment)
                        controller?.popBackStack()
                        MainActivity.overlayRequested = true
                    }
                }
            }
            4 -> {
                fragment.confirmDialog?.dismiss()
            }
            5 -> {
                fragment.clearHistoryDialog?.dismiss()
            }
            6 -> {
                val fragment = fragment
                // startActivity can throw when no app handles the view intent. The error is
                // printed and the click otherwise does nothing.
                try {
                    val uri = android.net.Uri.parse("https://sites.google.com/view/examplestudio/home")
                    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, uri)
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> {
                val fragment = fragment
                val navController = findNavController(fragment)
                if (navController != null) {
                    val destination = navController.currentDestination
                    if (destination != null && destination.id == R.id.settingsFragment) {
                        // Guarded by the same settings-destination check as kind 3, so a tap
                        // arriving after settings is no longer current neither sets the flag nor
                        // navigates again.
                        SettingsFragment.adShownFlag = true
                        val premiumAction = ActionSettingsFragmentToPremiumFragment()
                        val controller = findNavController(fragment)
                        controller?.navigate(premiumAction)
                    }
                }
            }
            8 -> {
                TranslationFragment.navigateToDestination(fragment, R.id.historyFragment)
            }
            9 -> {
                val navController = findNavController(fragment)
                // Unlike kind 3, this pops and sets overlayRequested without checking the current
                // destination.
                navController?.popBackStack()
                MainActivity.overlayRequested = true
            }
            else -> {
                TranslationFragment.navigateToDestination(fragment, R.id.liveVoiceFragment)
            }
        }
    }
}
