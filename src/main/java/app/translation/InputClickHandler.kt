/*
 * Click actions of the input translation screen, where the type fixed at construction picks the
 * branch. Most branches stop speech, hide the keyboard and animate the tapped view. They then
 * start an interstitial through InterstitialAdManager.showAd when
 * TimeZoneChecker.containsRussiaTimeZone() is false, or run ConsentHelper.loadAndShow otherwise.
 * The real follow-up action lives in the callback passed along (AdCallbackHandler, InputAdCallback
 * or CallbackDispatcher), so it runs only once that flow reports back. The remaining branches
 * toggle bookmarks, swap languages, open language pickers or clear the input, directly on the
 * fragment and binding.
 */
package app.translation

import androidx.fragment.app.FragmentActivity
import ads3.InterstitialAdManager
import app.callbacks.CallbackDispatcher
import consent.ConsentHelper
import app.conversation.ui.MultiCallback
import app.language3.LanguageConfig
import app.model2.TranslationModel
import app.ads.manager.TimeZoneChecker
import app.util2.AdLayoutUtils
import app.views.ViewHelpers
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import java.util.Locale
import app.databinding.FragmentInputTextTranslationBinding

/**
 * Handles the click actions of the input translation screen; [type] selects the action.
 */
class InputClickHandler(
    val fragment: InputTranslationFragment,
    val ac: FragmentActivity,
    val b: FragmentInputTextTranslationBinding,
    val type: Int,
) : () -> Unit {
    /**
     * This three-argument form always builds type 5, the language swap action.
     */
    constructor(b: FragmentInputTextTranslationBinding, fragment: InputTranslationFragment, ac: FragmentActivity) : this(fragment, ac, b, 5)

    override fun invoke() {
        when (type) {
            // The microphone branch is the only one wrapped in try/catch. An exception from the
            // cast or the ad call is printed and the click ends quietly.
            0 -> {
                try {
                    fragment.stopSpeaking()
                    fragment.hideKeyboard(ac)
                    fragment.animateClick(b.micInputText, ac)
                    if (!TimeZoneChecker.containsRussiaTimeZone()) {
                        // The follow-up is AdCallbackHandler type 2, or type 3 on the consent
                        // path. Both apply the current language once the status is handled.
                        InterstitialAdManager.showAd(
                            activity = ac,
                            admobId = (ac as MainActivity).resources.getString(R.string.interstitial_main),
                            screenName = "speak_input",
                            dismissCallback = AdCallbackHandler(fragment, ac, 2),
                        )
                    } else {
                        ConsentHelper.loadAndShow(
                            activity = ac,
                            isIntegrator = false,
                            callback = AdCallbackHandler(fragment, ac, 3),
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                fragment.stopSpeaking()
                fragment.hideKeyboard(ac)
                fragment.animateClick(b.btnHistory, ac)
                if (!TimeZoneChecker.containsRussiaTimeZone()) {
                    InterstitialAdManager.showAd(
                        activity = ac,
                        admobId = (ac as MainActivity).resources.getString(R.string.interstitial_main),
                        screenName = "input_text",
                        dismissCallback = CallbackDispatcher(2),
                    )
                } else {
                    ConsentHelper.loadAndShow(
                        activity = ac,
                        isIntegrator = false,
                        callback = CallbackDispatcher(3),
                    )
                }
                // Unlike the other ad branches, translation here starts right after the ad or
                // consent flow is launched, not from its callback.
                with(b) {
                    // Non-empty text is trimmed before translation. An empty field shows the
                    // please_enter_text toast instead.
                    if (inputEditText.text.toString().isNotEmpty()) {
                        fragment.translate(inputEditText.text.toString().trim())
                    } else {
                        fragment.showToast((ac as MainActivity).resources.getString(R.string.please_enter_text))
                    }
                }
            }
            // The follow-up is InputAdCallback type 2 or 3, which speaks the output text when the
            // status is handled.
            2 -> {
                fragment.hideKeyboard(ac)
                fragment.animateClick(b.btnHistory, ac)
                if (!TimeZoneChecker.containsRussiaTimeZone()) {
                    InterstitialAdManager.showAd(
                        activity = ac,
                        admobId = (ac as MainActivity).resources.getString(R.string.interstitial_main),
                        screenName = "input_text",
                        dismissCallback = InputAdCallback(fragment, 2),
                    )
                } else {
                    ConsentHelper.loadAndShow(
                        activity = ac,
                        isIntegrator = false,
                        callback = InputAdCallback(fragment, 3),
                    )
                }
            }
            // The follow-up is AdCallbackHandler type 0 or 1, which hides the keyboard and
            // translates the input when the status is handled.
            3 -> {
                fragment.hideKeyboard(ac)
                fragment.animateClick(b.btnHistory, ac)
                if (!TimeZoneChecker.containsRussiaTimeZone()) {
                    InterstitialAdManager.showAd(
                        activity = ac,
                        admobId = (ac as MainActivity).resources.getString(R.string.interstitial_main),
                        screenName = "input_text",
                        dismissCallback = AdCallbackHandler(fragment, ac, 0),
                    )
                } else {
                    ConsentHelper.loadAndShow(
                        activity = ac,
                        isIntegrator = false,
                        callback = AdCallbackHandler(fragment, ac, 1),
                    )
                }
            }
            4 -> {
                // isInput reflects input-field focus and is written by InputFocusListener type 0.
                // While focused, the bookmark state is kept only in the view model flag and the
                // icon, with an analytics event and a toast for each direction.
                if (fragment.isInput) {
                    if (fragment.inputViewModel.captureEnabled) {
                        (ac as MainActivity).logEvent("removed_from_bookmarks")
                        fragment.inputViewModel.captureEnabled = false
                        b.btnBookmarkFragment.setImageResource(R.drawable.ic_bookmark_empty)
                        fragment.showToast(
                            ac.resources.getString(R.string.bookmark_removed),
                        )
                    } else {
                        (ac as MainActivity).logEvent("added_to_bookmarks")
                        fragment.inputViewModel.captureEnabled = true
                        b.btnBookmarkFragment.setImageResource(R.drawable.ic_bookmark_filled)
                        fragment.showToast(
                            ac.resources.getString(R.string.bookmark_added),
                        )
                    }
                    fragment.hideKeyboard(ac)
                    fragment.animateClick(b.btnBookmarkFragment, ac)
                } else {
                    // Without input focus, the check is delegated to the view model. The model
                    // carries id 0, a false flag, 0 in the last slot, the trimmed lowercased input
                    // and output, and the current language pair. MultiCallback type 1 handles the
                    // answer.
                    fragment.translateViewModel.checkExists(
                        TranslationModel(
                            0L,
                            ViewHelpers.getTrimmedEditText(b.inputEditText).lowercase(),
                            ViewHelpers.getLowerCaseText(b.outputTextView, Locale.ROOT, "toLowerCase(...)"),
                            fragment.languages().inputLanguage(),
                            fragment.languages().outputLanguage(),
                            false,
                            0L,
                        ),
                        MultiCallback(fragment, ac, b, 1),
                    )
                }
            }
            5 -> {
                val exitBind = b.exitBinding
                fragment.stopSpeaking()
                fragment.hideKeyboard(ac)
                fragment.animateClick(exitBind.languageSwap, ac)
                // After swapLanguages, the labels and flags are set from
                // LanguageConfig.englishFallback for input and LanguageConfig.spanishFallback for
                // output.
                fragment.swapLanguages()
                exitBind.inputLanguageName.text =
                    LanguageConfig.englishFallback.name
                b.outputFlag.setImageResource(LanguageConfig.spanishFallback.flag)
                exitBind.outputLanguageName.text =
                    LanguageConfig.spanishFallback.name
                exitBind.inputFlagView.setImageResource(LanguageConfig.englishFallback.flag)
                b.inputFlag.setImageResource(LanguageConfig.englishFallback.flag)
                exitBind.outputFlagView.setImageResource(LanguageConfig.spanishFallback.flag)
                AdLayoutUtils.animateSwapIcon(exitBind.languageSwap)
                // Both language pickers animate with the swap icon.
                AdLayoutUtils.animateInputLanguage(exitBind.inputSelectionLang)
                AdLayoutUtils.animateOutputLanguage(exitBind.outputSelectionLang)
                // The input is read before the field is overwritten. For example, input " Hola "
                // with output "Hello" becomes input "Hello" and output "hola".
                val input = ViewHelpers.getTrimmedEditText(b.inputEditText).lowercase()
                b.inputEditText.setText(b.outputTextView.text.trim())
                b.outputTextView.text = input.lowercase()
            }
            6 -> {
                // Each picker dialog needs a MainActivity and is anchored to its own selection
                // layout; "input" and "output" tell the dialog which side to change.
                fragment.showLanguageDialog(
                    activity = ac as MainActivity,
                    langType = "input",
                    root = b.exitBinding.inputSelectionLang,
                )
            }
            7 -> {
                fragment.showLanguageDialog(
                    activity = ac as MainActivity,
                    langType = "output",
                    root = b.exitBinding.outputSelectionLang,
                )
            }
            8 -> {
                fragment.hideKeyboard(ac)
                // Clearing also resets captureEnabled, the same flag the bookmark branch toggles
                // while the input has focus.
                b.inputEditText.text.clear()
                fragment.inputViewModel.captureEnabled = false
            }
            else -> {
                // Reached for any type other than 0 to 8. It acts only while the input translation
                // destination is current, then routes to history through InputAdCallback type 4 or
                // 5.
                if (fragment.isCurrentDestination(R.id.inputTranslationFragment)) {
                    fragment.hideKeyboard(ac)
                    fragment.animateClick(b.btnHistory, ac)
                    if (!TimeZoneChecker.containsRussiaTimeZone()) {
                        InterstitialAdManager.showAd(
                            activity = ac,
                            admobId = (ac as MainActivity).resources.getString(R.string.interstitial_main),
                            screenName = "input_text",
                            dismissCallback = InputAdCallback(fragment, 4),
                        )
                    } else {
                        ConsentHelper.loadAndShow(
                            activity = ac,
                            isIntegrator = false,
                            callback = InputAdCallback(fragment, 5),
                        )
                    }
                }
            }
        }
    }
}
