/*
 * Shows three subscription plans (one, six and twelve months) with the twelve-month plan selected
 * first, and offers a purchase button, a continue-with-ads link and a close button. onCreate reads
 * the arguments: the caller's screen name picks the feature image and text and prefixes the click
 * event names, and the destination key decides where navigateToDestination goes when the user
 * leaves or buys. onCreateView looks up the layout's views and builds the binding that onStart,
 * onViewCreated and the click handlers use, and onDestroyView clears it. A purchase stores its
 * continuation in pendingPurchase, and onResume runs it only once BillingStatusChecker reports a
 * subscription. The screen also sets shared flags on RevenueCatInitializer and, in a Russia time
 * zone, drops the cached ads held in AdState.
 */
package com.torrovel.languagetranslate.newUI.premiumScreens.hesitant

import app.ads3.AdState
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import app.speech2.TranslationFragment
import billing.ProductOfferBuilder
import bundles.BundleFactory
import clicks.click
import com.facebook.shimmer.ShimmerFrameLayout
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import com.torrovel.languagetranslate.newUI.more.NewMoreFragment
import com.torrovel.languagetranslate.newUI.lanvaRo.LanvaRoFragment
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import com.torrovel.languagetranslate.newUI.phrases.PhrasesFragment
import app.ui.language.MultiLanguageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.navigateBack
import app.handlers.navigateTo
import premium.RevenueCatInitializer
import app.ui.actions.ActionDispatcher
import v3.BillingStatusChecker
import app.billing.LogTag
import logging.AppLogger
import app.ads.manager.TimeZoneChecker
import adcallbacks.AdCallbacks
import views.ViewFinder
import app.databinding.FragmentHesitantUserPlanBinding

class HesitantUserPlanScreen : TranslationFragment() {
    /**
     * Caller's screen. Without an arguments bundle it stays "", which takes the else branch of the
     * feature `when` in onViewCreated.
     */
    var screenName: String? = ""
    /**
     * Passed to PhrasesFragment.openPhrases only when destination is "phrases_display".
     */
    var phrasesType: Int? = 0
    /**
     * Passed to NewMoreFragment.openCategory only when destination is "more".
     */
    var moreType: String? = ""
    /**
     * Key matched by navigateToDestination. An empty or unknown value falls to its else branch.
     */
    var destination: String? = ""
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through ?. or an
     * early return.
     */
    var binding: FragmentHesitantUserPlanBinding? = null
    /**
     * Logs a splash event in onViewCreated. In navigateToDestination's fallback it makes the
     * screen navigate forward instead of popping back.
     */
    var fromSplash = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fromSplash = it.getBoolean("fromSplash", false)
            // Bundle.getString with a default gives "settings" when the key is absent or maps to
            // null, so screenName is never null here.
            screenName = it.getString("screen_name", "settings")
            destination = it.getString("destination", "")
            moreType = it.getString("more_type", "")
            phrasesType = it.getInt("phrases_type", 0)

            // Copies the caller's screen onto the shared RevenueCatInitializer object before the
            // view exists.
            RevenueCatInitializer.categoryName = screenName.toString()
        }

        trackScreen("hesitant_user_plan")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system attaches the returned root itself.
        val view = inflater.inflate(R.layout.fragment_hesitant_user_plan, container, false)

        // Every view of the layout must be present, else the first missing id is reported
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups that are not assigned are only checked, not kept. A view that exists with
        // another type throws ClassCastException from the cast instead of reaching missing().
        val oneMonthPlan = ViewFinder.findChildViewById(2131296263, view) as ConstraintLayout? ?: missing(2131296263)
        val titleView = ViewFinder.findChildViewById(2131296264, view) as TextView? ?: missing(2131296264)
        ViewFinder.findChildViewById(2131296265, view) as TextView? ?: missing(2131296265)
        ViewFinder.findChildViewById(2131296570, view) as TextView? ?: missing(2131296570)
        val continueWithAds = ViewFinder.findChildViewById(2131296814, view) as TextView? ?: missing(2131296814)
        val crossBtn = ViewFinder.findChildViewById(2131296849, view) as ImageView? ?: missing(2131296849)
        ViewFinder.findChildViewById(2131296976, view) as ConstraintLayout? ?: missing(2131296976)
        ViewFinder.findChildViewById(2131296977, view) as ImageView? ?: missing(2131296977)
        ViewFinder.findChildViewById(2131296978, view) as ImageView? ?: missing(2131296978)
        ViewFinder.findChildViewById(2131296979, view) as ImageView? ?: missing(2131296979)
        ViewFinder.findChildViewById(2131296980, view) as TextView? ?: missing(2131296980)
        ViewFinder.findChildViewById(2131296981, view) as ConstraintLayout? ?: missing(2131296981)
        ViewFinder.findChildViewById(2131296982, view) as ImageView? ?: missing(2131296982)
        ViewFinder.findChildViewById(2131296983, view) as ImageView? ?: missing(2131296983)
        ViewFinder.findChildViewById(2131296984, view) as ImageView? ?: missing(2131296984)
        ViewFinder.findChildViewById(2131296985, view) as TextView? ?: missing(2131296985)
        ViewFinder.findChildViewById(2131296986, view) as ConstraintLayout? ?: missing(2131296986)
        ViewFinder.findChildViewById(2131296987, view) as ImageView? ?: missing(2131296987)
        ViewFinder.findChildViewById(2131296988, view) as ImageView? ?: missing(2131296988)
        ViewFinder.findChildViewById(2131296989, view) as ImageView? ?: missing(2131296989)
        ViewFinder.findChildViewById(2131296990, view) as TextView? ?: missing(2131296990)
        ViewFinder.findChildViewById(2131296991, view) as ConstraintLayout? ?: missing(2131296991)
        ViewFinder.findChildViewById(2131296992, view) as ImageView? ?: missing(2131296992)
        ViewFinder.findChildViewById(2131296993, view) as ImageView? ?: missing(2131296993)
        ViewFinder.findChildViewById(2131296994, view) as ImageView? ?: missing(2131296994)
        ViewFinder.findChildViewById(2131296995, view) as TextView? ?: missing(2131296995)
        val featuresGroup = ViewFinder.findChildViewById(2131297007, view) as Group? ?: missing(2131297007)
        ViewFinder.findChildViewById(2131297008, view) as ConstraintLayout? ?: missing(2131297008)
        ViewFinder.findChildViewById(2131297122, view) as Guideline? ?: missing(2131297122)
        ViewFinder.findChildViewById(2131297264, view) as ImageView? ?: missing(2131297264)
        ViewFinder.findChildViewById(2131297265, view) as ImageView? ?: missing(2131297265)
        val ivFeature = ViewFinder.findChildViewById(2131297269, view) as ImageView? ?: missing(2131297269)
        // Fetched as plain View, so these two ids are checked for presence only and not for type.
        val firstLine = ViewFinder.findChildViewById<View>(2131297370, view) ?: missing(2131297370)
        val secondLine = ViewFinder.findChildViewById<View>(2131297373, view) ?: missing(2131297373)
        ViewFinder.findChildViewById(2131297375, view) as LinearLayout? ?: missing(2131297375)
        ViewFinder.findChildViewById(2131297377, view) as LinearLayout? ?: missing(2131297377)
        ViewFinder.findChildViewById(2131297378, view) as LinearLayout? ?: missing(2131297378)
        ViewFinder.findChildViewById(2131297379, view) as LinearLayout? ?: missing(2131297379)
        ViewFinder.findChildViewById(2131297753, view) as TextView? ?: missing(2131297753)
        ViewFinder.findChildViewById(2131297844, view) as ConstraintLayout? ?: missing(2131297844)
        val premiumButton = ViewFinder.findChildViewById(2131297848, view) as AppCompatButton? ?: missing(2131297848)
        ViewFinder.findChildViewById(2131297849, view) as ShimmerFrameLayout? ?: missing(2131297849)
        ViewFinder.findChildViewById(2131297853, view) as CardView? ?: missing(2131297853)
        // The root is the inflated view itself. A root of another type fails this cast.
        val root = view as ConstraintLayout
        ViewFinder.findChildViewById(2131298024, view) as TextView? ?: missing(2131298024)
        val sixMonthPlan = ViewFinder.findChildViewById(2131298026, view) as ConstraintLayout? ?: missing(2131298026)
        val contentView = ViewFinder.findChildViewById(2131298027, view) as TextView? ?: missing(2131298027)
        ViewFinder.findChildViewById(2131298028, view) as TextView? ?: missing(2131298028)
        ViewFinder.findChildViewById(2131298082, view) as TextView? ?: missing(2131298082)
        ViewFinder.findChildViewById(2131298284, view) as TextView? ?: missing(2131298284)
        val listView = ViewFinder.findChildViewById(2131298406, view) as TextView? ?: missing(2131298406)
        ViewFinder.findChildViewById(2131298431, view) as TextView? ?: missing(2131298431)
        val twelveMonthPlan = ViewFinder.findChildViewById(2131298433, view) as ConstraintLayout? ?: missing(2131298433)
        val footerView = ViewFinder.findChildViewById(2131298434, view) as TextView? ?: missing(2131298434)
        ViewFinder.findChildViewById(2131298435, view) as TextView? ?: missing(2131298435)

        // Arguments follow the constructor's order. Later code reaches the views only through this
        // object, so a view must be added both here and in the lookups above.
        binding = FragmentHesitantUserPlanBinding(
            root, oneMonthPlan, titleView, continueWithAds,
            crossBtn, featuresGroup, ivFeature, firstLine, secondLine,
            premiumButton, sixMonthPlan, contentView, listView, twelveMonthPlan,
            footerView
        )
        return root
    }

    override fun onDestroyView() {
        // hasPremium is true while this view is gone. onViewCreated and onResume set it back to
        // false while the screen is shown.
        RevenueCatInitializer.hasPremium = true

        super.onDestroyView()
        // Cleared after super so the destroyed views are not held. Callbacks that run later see
        // null and skip their work.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume, including the return from the store's purchase sheet.
        RevenueCatInitializer.hasPremium = false
        // Back from the store's sheet: a recorded purchase lets the screen go on.
        val afterPurchase = pendingPurchase
        // Both conditions must hold. If the user dismisses the store sheet without buying,
        // isSubscribed is false, the continuation is kept and nothing happens; tapping buy again
        // replaces it.
        if (afterPurchase != null && activity?.let { BillingStatusChecker.isSubscribed(it) } == true) {
            // Cleared before the call so a later resume cannot run the same continuation twice.
            pendingPurchase = null
            afterPurchase()
        }
    }

    /**
     * Holds at most one continuation. subscribe sets it and onResume consumes it.
     */
    private var pendingPurchase: (() -> Unit)? = null

    /** Starts the purchase of the selected plan; then runs once the store has recorded it. */
    fun subscribe(activity: MainActivity, binding: FragmentHesitantUserPlanBinding, then: () -> Unit) {
        // Stored before the dispatch so it is already in place when the store returns and onResume
        // checks it.
        pendingPurchase = then
        // The purchase flow itself is left to ActionDispatcher. This method only arms the
        // continuation that will follow it.
        ActionDispatcher(this, activity, binding, 22).invoke()
    }

    override fun onStart() {
        super.onStart()
        // Leaves the prices untouched if the view or the host activity is gone.
        val bind = binding ?: return
        val ctx = activity ?: return
        // The view lifecycle scope cancels the job if the view is destroyed first. The Main
        // dispatcher is used because it writes to views.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // titleView holds the one-month price and footerView the twelve-month price. Both are
            // refreshed on every start; the six-month price in contentView is set only in
            // onViewCreated.
            bind.titleView.text = LogTag.getOneMonthPrice(ctx)
            bind.footerView.text = LogTag.getTwelveMonthPrice(ctx)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each window setup call needs the host activity and is skipped while detached.
        activity?.let { AppLogger.prepareStatusBar(it) }
        activity?.let { AppLogger.prepareNavigationBar(it) }
        activity?.let { AppLogger.prepareWindow(it) }
        RevenueCatInitializer.hasPremium = false

        logScreenView("new_hesitant_user_fragment")

        // The flags are cleared along with the ads so that no cached ad is later reported as
        // loaded.
        if (TimeZoneChecker.containsRussiaTimeZone()) {
            if (AdState.bannerLoaded) {
                AdState.bannerAd = null
                AdState.bannerLoaded = false
            }
            if (AdState.spanishLoaded) {
                AdState.spanishAd = null
                AdState.spanishLoaded = false
            }
            // Rewarded and interstitial ads have no loaded flags here and are dropped
            // unconditionally inside this branch.
            AdState.rewardedAd = null
            AdState.interstitialAd = null
        }

        if (fromSplash) {
            (activity as MainActivity).logEvent("splash_premium_displayed_new")
        }

        // Sets the first price texts before onStart refreshes them.
        activity?.let { ctx ->
            binding?.let { vb ->
                vb.titleView.text = LogTag.getOneMonthPrice(ctx)
                // Opens the billing preferences, in device protected storage where available
                if (Build.VERSION.SDK_INT >= 24) {
                    ctx.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0)
                } else {
                    ctx.getSharedPreferences("billing_preferences", 0)
                }
                // Six-month price for the "baseplan6month" product. When no price info is found
                // the result is null, which leaves the text empty.
                vb.contentView.text = ProductOfferBuilder.getProductPriceInfo("baseplan6month", null)?.price

                vb.footerView.text =
                    LogTag.getTwelveMonthPrice(ctx)

            }
        }


        binding?.let { vb ->
            vb.twelveMonthPlan.isSelected = true
            vb.sixMonthPlan.isSelected = false
            vb.OneMonthPlan.isSelected = false

            vb.footerView.isSelected = true
            vb.contentView.isSelected = false
            vb.titleView.isSelected = false
        }

        // Handlers are attached only when the host is a MainActivity. Otherwise neither the
        // buttons nor the back press are wired.
        activity?.let { ctx ->
            if (ctx is MainActivity) {
                binding?.let { vb ->
                    registerBackPressed { navigateToDestination() }

                    // Each plan handler selects its own card and price text and deselects the
                    // other two pairs, which keeps exactly one plan selected.
                    vb.OneMonthPlan.click {
                        vb.OneMonthPlan.isSelected = true
                        vb.sixMonthPlan.isSelected = false
                        vb.twelveMonthPlan.isSelected = false
                        vb.titleView.isSelected = true
                        vb.contentView.isSelected = false
                        vb.footerView.isSelected = false
                    }

                    vb.sixMonthPlan.click {
                        vb.OneMonthPlan.isSelected = false
                        vb.sixMonthPlan.isSelected = true
                        vb.twelveMonthPlan.isSelected = false
                        vb.titleView.isSelected = false
                        vb.contentView.isSelected = true
                        vb.footerView.isSelected = false
                    }

                    vb.twelveMonthPlan.click {
                        vb.OneMonthPlan.isSelected = false
                        vb.sixMonthPlan.isSelected = false
                        vb.twelveMonthPlan.isSelected = true
                        vb.titleView.isSelected = false
                        vb.contentView.isSelected = false
                        vb.footerView.isSelected = true
                    }

                    // The second argument is built from screenName. For example,
                    // "live_translation" gives "live_translation_premium_continue_withads_new".
                    vb.continueWithAds.click(
                        ctx,
                        screenName + "_premium_continue_withads_new"
                    ) { navigateToDestination() }

                    vb.crossBtn.click(
                        ctx,
                        screenName + "_premium_crossed_new"
                    ) { navigateToDestination() }

                    vb.premiumButton.click(
                        ctx,
                        screenName + "_premium_purchase_nownew"
                    ) {
                        // Navigation does not happen on the tap. It waits for onResume to find a
                        // recorded subscription.
                        subscribe(ctx, vb) {
                            navigateToDestination()
                        }
                    }
                }
            }
        }

        activity?.let { ctx ->
            binding?.let { vb ->
                val category = screenName
                val group = vb.featuresGroup
                val imageView = vb.ivFeature

                // Each of the three named screens shows a single image and one line of text in
                // place of the features group. Any other value, including the default "settings",
                // shows the group and hides the image.
                when (category) {
                    "multi_language_selection" -> {
                        vb.listView.text = ctx.resources.getString(R.string.all_language_three)
                        imageView.setImageResource(R.drawable.premium_multi_lang)

                        group.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                    }

                    "live_translation" -> {
                        vb.listView.text = ctx.resources.getString(R.string.rapid_precision)
                        imageView.setImageResource(R.drawable.premium_live_translation)

                        group.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                        // Only for live translation, the ads link is also hidden, so the user can
                        // only buy, close or go back.
                        vb.continueWithAds.visibility = View.GONE
                    }

                    "language_selection" -> {
                        vb.listView.text = ctx.resources.getString(R.string.auto_detect_five)
                        imageView.setImageResource(R.drawable.ic_auto_language)

                        group.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                    }

                    else -> {
                        // Example: screenName "settings" makes the group visible and the single
                        // image gone, and listView keeps its layout text.
                        group.visibility = View.VISIBLE
                        imageView.visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * Routes by destination. Most branches pop back and then call an action on the screen beneath,
     * using its existing instance or a fresh one if there is none. The others navigate forward
     * with shared nav options. Without a MainActivity host it does nothing.
     */
    fun navigateToDestination() {
        val activity = activity as? MainActivity ?: return

        when (destination) {
            "speaker" -> {
                // The pop happens before the action, so the action runs on the screen the user
                // returns to.
                navigateBack(2131297103)
                (InputTranslationFragment.instance ?: InputTranslationFragment()).speakOutputText()
            }

            "languages_selection_input" -> {
                navigateBack(2131297103)
                (NewHomeFragment.instance ?: NewHomeFragment()).showLanguagePicker(
                    activity,
                    "input"
                )
            }

            "phrases" -> {
                // Goes forward rather than back, so the phrases screen opens on top of this one.
                navigateTo(
                    2131297103,
                    R.id.phrasesFragment,
                    navOptions = AdCallbacks.defaultNavOptions
                )
            }

            "input_detail_dialog" -> {
                navigateBack(2131297103)
                (InputTranslationFragment.instance ?: InputTranslationFragment()).translateInput()
            }

            "main_exit" -> {
                // Uses the exit nav options rather than the default ones used by the other forward
                // branches.
                navigateTo(
                    2131297103,
                    2131296970,
                    navOptions = AdCallbacks.exitNavOptions
                )
            }

            "main_more" -> {
                navigateBack(2131297103)
            }

            "multi_translation" -> {
                navigateTo(
                    2131297103,
                    R.id.lanvaRoFragment,
                    navOptions = AdCallbacks.defaultNavOptions
                )
            }

            "languages_selection_output" -> {
                navigateBack(2131297103)
                (NewHomeFragment.instance ?: NewHomeFragment()).showLanguagePicker(
                    activity,
                    "output"
                )
            }

            "more" -> {
                navigateBack(2131297103)
                // When moreType is null, only the pop happens.
                moreType?.let { (NewMoreFragment.instance ?: NewMoreFragment()).openCategory(it) }
            }

            "phrases_display" -> {
                navigateBack(2131297103)
                // phrasesType defaults to 0 but can be null, in which case only the pop happens.
                phrasesType?.let { (PhrasesFragment.instance ?: PhrasesFragment()).openPhrases(it) }
            }

            "quick_translation" -> {
                navigateBack(2131297103)
                (NewHomeFragment.instance ?: NewHomeFragment()).showQuickDialog(activity)
            }

            "input_conversation" -> {
                // The bundle tells the conversation screen that it is reached via
                // "main_conversation".
                navigateTo(
                    2131297103,
                    R.id.conversationInputFragment,
                    BundleFactory.createBundle("come_from", "main_conversation"),
                    AdCallbacks.defaultNavOptions
                )
            }

            "multi_lang_selection" -> {
                // The dialog is given its fragment and shown before the pop, on the activity's
                // fragment manager, so it stays up after this screen leaves.
                val dialog = MultiLanguageDialog()
                dialog.translationFragment = LanvaRoFragment.instance ?: LanvaRoFragment()
                dialog.show(activity.supportFragmentManager, dialog.tag)
                navigateBack(2131297103)
            }

            "dictionary" -> {
                navigateTo(
                    2131297103,
                    R.id.dictionaryFragment,
                    navOptions = AdCallbacks.defaultNavOptions
                )
            }

            "history" -> {
                // History and bookmark both open in their "text" mode through the "fragment_type"
                // argument.
                navigateTo(
                    2131297103,
                    R.id.translationHistoryFragment,
                    BundleFactory.createBundle("fragment_type", "text"),
                    AdCallbacks.defaultNavOptions
                )
            }

            "speak_input" -> {
                // The current language is applied to the input screen after the pop.
                navigateBack(2131297103)
                (InputTranslationFragment.instance
                    ?: InputTranslationFragment()).applyCurrentLanguage(
                    activity
                )
            }

            "main_conversation" -> {
                navigateBack(2131297103)
            }

            "word_correction" -> {
                navigateTo(
                    2131297103,
                    R.id.elvaNiaFragment,
                    navOptions = AdCallbacks.defaultNavOptions
                )
            }

            "bookmark" -> {
                navigateTo(
                    2131297103,
                    R.id.translationBookmarkFragment,
                    BundleFactory.createBundle("fragment_type", "text"),
                    AdCallbacks.defaultNavOptions
                )
            }

            else -> {
                // Covers "" and any unknown key. A screen opened from the splash moves forward to
                // a fixed target, and any other caller simply pops back.
                if (fromSplash) {
                    navigateTo(2131297103, 2131297401)
                } else {
                    navigateBack(2131297103)
                }
            }
        }
    }


}
