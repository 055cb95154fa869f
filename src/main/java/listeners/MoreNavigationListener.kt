package listeners

import ads3.InterstitialAdManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.ads.manager.TimeZoneChecker
import callbacks2.FragmentCallback
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.more.NewMoreFragment
import consent.ConsentHelper
import navhelper.Navigation

/**
 * A row of the More screen that opens another screen: 0 dictionary, 1 multi translation, 2 phrases,
 * 3 bookmarks, 4 word correction, 5 history. An interstitial (or, in the listed time zone, the
 * consent flow) comes first; the screen opens once it has closed.
 */
class MoreNavigationListener(
    private val fragment: NewMoreFragment,
    private val activity: FragmentActivity,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // An index outside 0..5 does nothing at all: no ad, no consent flow and no navigation.
        val category = categories.getOrNull(index) ?: return
        // FragmentCallback gets 0 after the interstitial path and 1 after the consent path, with
        // the same category either way.
        if (!TimeZoneChecker.containsRussiaTimeZone()) {
            InterstitialAdManager.showAd(
                activity = activity,
                admobId = activity.resources.getString(R.string.interstitial_main),
                screenName = "more_$category",
                dismissCallback = FragmentCallback(fragment, category, 0),
            )
        } else {
            ConsentHelper.loadAndShow(activity, false, FragmentCallback(fragment, category, 1))
        }
    }

    companion object {
        /**
         * The order must match the row index, and screenName is built from these strings; index 3
         * gives "more_bookmark".
         */
        private val categories = listOf("dictionary", "multi_translation", "phrases", "bookmark", "word_correction", "history")

        /**
         * Keys must equal the category strings above; a category missing here makes open return
         * without navigating.
         */
        private val destinations = mapOf(
            "dictionary" to R.id.newDictionaryFragment,
            "multi_translation" to R.id.multiLanguageFragment,
            "phrases" to R.id.phrasesFragment,
            "bookmark" to R.id.bookmarksFragment,
            "word_correction" to R.id.newElvaNiaFragment,
            "history" to R.id.mainHistoryFragment,
        )

        /** Opens the category's screen while the main screen (which holds the More tab) is current. */
        @JvmStatic
        fun open(fragment: NewMoreFragment, category: String) {
            val destination = destinations[category] ?: return
            // Returns quietly once the fragment is no longer inside a navigation host.
            val navController = Navigation.findNavControllerOrNull(fragment) ?: return
            // History opens on the translations tab, as the program's other history routes ask.
            val args = if (category == "history") bundleOf("fragment_type" to "text") else null
            // Navigates only from the main screen; from any other destination the call is dropped,
            // so a late callback opens nothing.
            if (navController.currentDestination?.id == R.id.mainFragment) navController.navigate(destination, args)
        }
    }
}
