package app.translation

import androidx.fragment.app.FragmentActivity
import ads3.InterstitialAdManager
import app.callbacks.CallbackDispatcher
import consent.ConsentHelper
import app.conversation.ui.MultiCallback
import app.databinding.CropBinding
import app.language3.LanguageConfig
import app.model2.TranslationModel
import app.ads.manager.TimeZoneChecker
import app.util2.AdLayoutUtils
import app.views.ViewHelpers
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import java.util.Locale
import kotlin.text.StringsKt

/**
 * Handles the click actions of the input translation screen; [type] selects the action.
 */
class InputClickHandler(
    val fragment: InputTranslationFragment,
    val ac: FragmentActivity,
    val b: CropBinding,
    val type: Int,
) : () -> Unit {
    /**
     * Defaults to type 5, the language swap.
     */
    constructor(b: CropBinding, fragment: InputTranslationFragment, ac: FragmentActivity) : this(fragment, ac, b, 5)

    /**
     * Each type value runs one action; callers must pass the value matching the control they wire
     * up.
     */
    override fun invoke() {
        when (type) {
            0 -> {
                // Only this action catches exceptions, so a failure in showing the ad is logged
                // instead of crashing the click.
                try {
                    fragment.stopPlayback()
                    fragment.hideKeyboard(ac)
                    fragment.animateClick(b.micInputText, ac)
                    // In the listed time zone the consent flow is shown instead of an
                    // interstitial; both paths finish through a callback with its own type.
                    if (!TimeZoneChecker.containsRussiaTimeZone()) {
                        InterstitialAdManager.showAd(
                            activity = ac,
                            adUnitId = (ac as MainActivity).resources.getString(R.string.interstitial_main),
                            adSource = "speak_input",
                            callback = AdCallbackHandler(fragment, ac, 2),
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
                fragment.stopPlayback()
                fragment.hideKeyboard(ac)
                fragment.animateClick(b.btnHistory, ac)
                if (!TimeZoneChecker.containsRussiaTimeZone()) {
                    InterstitialAdManager.showAd(
                        activity = ac,
                        adUnitId = (ac as MainActivity).resources.getString(R.string.interstitial_main),
                        adSource = "input_text",
                        callback = CallbackDispatcher(2),
                    )
                } else {
                    ConsentHelper.loadAndShow(
                        activity = ac,
                        isIntegrator = false,
                        callback = CallbackDispatcher(3),
                    )
                }
                // Translation starts right away, without waiting for the ad callback; empty input
                // only shows a toast.
                with(b) {
                    if (inputEditText.text.toString().isNotEmpty()) {
                        fragment.translate(StringsKt.c0(inputEditText.text.toString()).toString())
                    } else {
                        fragment.showToast((ac as MainActivity).resources.getString(R.string.please_enter_text))
                    }
                }
            }
            2 -> {
                fragment.hideKeyboard(ac)
                fragment.animateClick(b.btnHistory, ac)
                if (!TimeZoneChecker.containsRussiaTimeZone()) {
                    InterstitialAdManager.showAd(
                        activity = ac,
                        adUnitId = (ac as MainActivity).resources.getString(R.string.interstitial_main),
                        adSource = "input_text",
                        callback = InputAdCallback(fragment, 2),
                    )
                } else {
                    ConsentHelper.loadAndShow(
                        activity = ac,
                        isIntegrator = false,
                        callback = InputAdCallback(fragment, 3),
                    )
                }
            }
            3 -> {
                fragment.hideKeyboard(ac)
                fragment.animateClick(b.btnHistory, ac)
                if (!TimeZoneChecker.containsRussiaTimeZone()) {
                    InterstitialAdManager.showAd(
                        activity = ac,
                        adUnitId = (ac as MainActivity).resources.getString(R.string.interstitial_main),
                        adSource = "input_text",
                        callback = AdCallbackHandler(fragment, ac, 0),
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
                // While the input has focus the bookmark flag is simply toggled; otherwise the
                // stored entry is looked up and handled by the callback.
                if (fragment.isInput) {
                    if (fragment.inputViewModel.isBookmarked) {
                        (ac as MainActivity).logEvent("removed_from_bookmarks")
                        fragment.inputViewModel.isBookmarked = false
                        b.btnBookmarkFragment.setImageResource(R.drawable.ic_bookmark_empty)
                        fragment.showToast(
                            ac.resources.getString(R.string.bookmark_removed),
                        )
                    } else {
                        (ac as MainActivity).logEvent("added_to_bookmarks")
                        fragment.inputViewModel.isBookmarked = true
                        b.btnBookmarkFragment.setImageResource(R.drawable.ic_bookmark_filled)
                        fragment.showToast(
                            ac.resources.getString(R.string.bookmark_added),
                        )
                    }
                    fragment.hideKeyboard(ac)
                    fragment.animateClick(b.btnBookmarkFragment, ac)
                } else {
                    // Both texts are lowercased so the lookup matches the way entries are saved on
                    // focus loss.
                    fragment.translateViewModel.checkExists(
                        TranslationModel(
                            0L,
                            ViewHelpers.getTrimmedEditText(b.inputEditText).lowercase(),
                            ViewHelpers.getLowerCaseText(b.outputTextView, Locale.ROOT, "toLowerCase(...)"),
                            fragment.sharedPreferenceManager.getFromLanguage(),
                            fragment.sharedPreferenceManager.getToLanguage(),
                            false,
                            0L,
                        ),
                        MultiCallback(fragment, ac, b, 1),
                    )
                }
            }
            5 -> {
                val exitBind = b.exitBinding
                fragment.stopPlayback()
                fragment.hideKeyboard(ac)
                fragment.animateClick(exitBind.languageSwap, ac)
                // Languages are swapped first so the names and flags below read the new input and
                // output values.
                fragment.swapLanguages()
                exitBind.inputLanguageName.text =
                    LanguageConfig.inputLanguage.name
                b.outputFlag.setImageResource(LanguageConfig.outputLanguage.flagRes)
                exitBind.outputLanguageName.text =
                    LanguageConfig.outputLanguage.name
                exitBind.inputFlagView.setImageResource(LanguageConfig.inputLanguage.flagRes)
                b.inputFlag.setImageResource(LanguageConfig.inputLanguage.flagRes)
                exitBind.outputFlagView.setImageResource(LanguageConfig.outputLanguage.flagRes)
                AdLayoutUtils.animateSwapIcon(exitBind.languageSwap)
                // Clicks on both language pickers are held while the swap icon animates.
                AdLayoutUtils.disableAllClicks(exitBind.inputSelectionLang)
                AdLayoutUtils.lockClicks(exitBind.outputSelectionLang)
                // The old input is read before the field is overwritten; the output text then
                // becomes the new input.
                val input = ViewHelpers.getTrimmedEditText(b.inputEditText).lowercase()
                b.inputEditText.setText(StringsKt.c0(b.outputTextView.text))
                b.outputTextView.text = input.lowercase()
            }
            6 -> {
                fragment.showLanguageDialog(
                    context = ac as MainActivity,
                    type = "input",
                    clickedLay = b.exitBinding.inputSelectionLang,
                )
            }
            7 -> {
                fragment.showLanguageDialog(
                    context = ac as MainActivity,
                    type = "output",
                    clickedLay = b.exitBinding.outputSelectionLang,
                )
            }
            // Clearing the text also clears the bookmark flag so the next translation starts
            // unbookmarked.
            8 -> {
                fragment.hideKeyboard(ac)
                b.inputEditText.text.clear()
                fragment.inputViewModel.isBookmarked = false
            }
            else -> {
                // Ignored unless this fragment is the current destination, so repeated clicks
                // during navigation don't push the history screen twice.
                if (AdLayoutUtils.isCurrentDestination(fragment, R.id.inputTranslationFragment)) {
                    fragment.hideKeyboard(ac)
                    fragment.animateClick(b.btnHistory, ac)
                    if (!TimeZoneChecker.containsRussiaTimeZone()) {
                        InterstitialAdManager.showAd(
                            activity = ac,
                            adUnitId = (ac as MainActivity).resources.getString(R.string.interstitial_main),
                            adSource = "input_text",
                            callback = InputAdCallback(fragment, 4),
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
