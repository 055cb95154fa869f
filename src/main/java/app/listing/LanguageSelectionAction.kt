/*
 * Runs as a no-argument callback for the app-language screen and picks its work from the action
 * code fixed at construction. Action 0 stores a language index through the fragment's preferences,
 * moves to the translation screen and recreates the activity, while any other code only steps back
 * from the language screen.
 */
package app.listing

import android.content.res.Resources
import app.util2.AdLayoutUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.appLanguages.AppLanguageFragment
import app.language3.LanguageConfig
import app.model2.CountryModel
import app.speech2.TranslationFragment

// action 0 applies the chosen app language, any other value navigates back from the language screen
class LanguageSelectionAction(
    private val appLanguageFragment: AppLanguageFragment,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // With selected still empty, no row was picked, so the stored choice falls back to
                // the first allLanguages entry whose id equals the system locale's language; if
                // none matches, nothing is stored.
                if ((appLanguageFragment.adapter?.selected as String?) == "") {
                    for (i in 0 until LanguageConfig.allLanguages.size) {
                        val f =
                            LanguageConfig.allLanguages[i].id == Resources.getSystem().configuration.locale.language
                        if (f) {
                            appLanguageFragment.getPreferences().select(i)
                            break
                        }
                    }
                } else {
                    var tt: CountryModel? = null
                    for (x in LanguageConfig.allLanguages) {
                        // The !! throws when the fragment has no adapter, since the safe call then
                        // yields null.
                        if (x.id == (appLanguageFragment.adapter?.selected as String?)!!) {
                            tt = x
                            break
                        }
                    }
                    val index =
                        LanguageConfig.allLanguages
                            .indexOf(tt)

                    appLanguageFragment.getPreferences().select(index)
                }
                // Both branches above end here: navigation to translationFragment comes first and
                // the activity is recreated after it.
                TranslationFragment.navigateToDestination(
                    appLanguageFragment,
                    R.id.translationFragment
                )
                appLanguageFragment.requireActivity().recreate()
            }

            else -> {
                // Nothing happens unless a nav controller is found and its current destination is
                // appLanguageFragment.
                AdLayoutUtils.findNavController(appLanguageFragment)?.let {

                    val id = it.currentDestination?.id

                    when (id) {
                        R.id.appLanguageFragment -> {
                            AdLayoutUtils.findNavController(appLanguageFragment)?.navigateUp()
                            // overlayRequested is set only after navigateUp, and only on this
                            // path.
                            MainActivity.overlayRequested = true
                        }
                    }
                }
            }
        }
    }
}
