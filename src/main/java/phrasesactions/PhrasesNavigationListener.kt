package phrasesactions

import android.app.Activity
import android.os.Bundle
import ads3.InterstitialAdManager
import androidx.fragment.app.FragmentActivity
import app.language.LanguageSelectionDialog
import app.ads.manager.TimeZoneChecker
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.phrases.PhrasesFragment
import consent.ConsentHelper
import phrases.PhrasesInterAdCallback

/**
 * A tap on the phrases screen: kinds 2 and 3 pick the input or output language, the others open
 * one phrase category (0 travel, 1 store, 4 essentials, 5 bar, 6 hotel, 7 date and time,
 * 8 medical, 9 restaurant, 10 work) after an interstitial.
 */
class PhrasesNavigationListener(private val fragment: PhrasesFragment, private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // With no binding the view is gone, so the tap is ignored.
        if (fragment.binding == null) return
        if (kind == 2 || kind == 3) {
            val sheet = LanguageSelectionDialog()
            // lang_type is "input" for kind 2 and "output" for kind 3.
            sheet.arguments = Bundle().apply { putString("lang_type", if (kind == 2) "input" else "output") }
            sheet.listener = fragment
            // The activity must be a FragmentActivity, or this cast throws.
            sheet.show((activity as FragmentActivity).supportFragmentManager, "phrasesLanguageSelection")
            return
        }
        // The category's index in the phrase lists; the screen opens once the interstitial (or,
        // in the listed time zone, the consent flow) has closed.
        val category = when (kind) {
            // Kind 4 (essentials) and any unknown kind fall to 0, the first category.
            0 -> 1
            1 -> 5
            5 -> 4
            6 -> 2
            7 -> 6
            8 -> 7
            9 -> 3
            10 -> 8
            else -> 0
        }
        // The callback's third argument is 0 after the interstitial and 1 after the consent flow.
        if (!TimeZoneChecker.containsRussiaTimeZone()) {
            InterstitialAdManager.showAd(
                activity = activity,
                admobId = activity.resources.getString(R.string.interstitial_main),
                screenName = "phrases",
                dismissCallback = PhrasesInterAdCallback(fragment, category, 0),
            )
        } else {
            ConsentHelper.loadAndShow(activity, false, PhrasesInterAdCallback(fragment, category, 1))
        }
    }
}
