/*
 * Performs dictionary-screen UI actions chosen by kind: 0 and 1 open the input or output language
 * picker for the matching view in binding2.adView, and any other kind resets the screen. The
 * three-argument constructor fixes kind at 2, so it always builds the reset action.
 */
package app.dictionary2

import androidx.fragment.app.FragmentActivity
import app.databinding.SettingsBinding
import app.language3.LanguageConfig
import app.util2.AdLayoutUtils
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.dictionary.NewDictionaryFragment

class DictionaryUiLambda(
    private val fragment: NewDictionaryFragment,
    private val activity: FragmentActivity,
    private val binding2: SettingsBinding,
    private val kind: Int
) : () -> Unit {

    constructor(
        binding2: SettingsBinding,
        fragment: NewDictionaryFragment,
        activity: FragmentActivity
    ) : this(fragment, activity, binding2, 2)

    override fun invoke() {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if activity is not a MainActivity, and both
                // picker branches depend on it.
                val mainActivity = activity as MainActivity
                fragment.openLanguageSelection(mainActivity, "input", binding2.adView.inputSelectionLang)
            }
            1 -> {
                val mainActivity = activity as MainActivity
                fragment.openLanguageSelection(mainActivity, "output", binding2.adView.outputSelectionLang)
            }
            else -> {
                val dictIconsLayout = binding2.adView
                // The input is cleared and the activity bound before the swap button is wired and
                // the languages refreshed. Then the names and flags are overwritten from
                // LanguageConfig's englishFallback and spanishFallback entries.
                fragment.clearInput()
                fragment.bindActivity(activity)
                val inputSwapButton = dictIconsLayout.languageSwap
                fragment.setupSwapButton(inputSwapButton, activity)
                fragment.refreshLanguages()
                // Resets both labels and flags to LanguageConfig's current pair.
                dictIconsLayout.sourceName.text = LanguageConfig.englishFallback.debugMode
                dictIconsLayout.targetName.text = LanguageConfig.spanishFallback.debugMode
                dictIconsLayout.sourceFlag.setImageResource(LanguageConfig.englishFallback.adView)
                dictIconsLayout.targetFlag.setImageResource(LanguageConfig.spanishFallback.adView)
                // Afterwards the swap button shows, the input selector keeps its space but is
                // hidden, and the output selector takes no space at all.
                AdLayoutUtils.makeVisible(inputSwapButton)
                AdLayoutUtils.makeInvisible(dictIconsLayout.inputSelectionLang)
                AdLayoutUtils.makeGone(dictIconsLayout.outputSelectionLang)
            }
        }
    }
}
