/*
 * Hosts the app's main screen. It builds a hand-made view binding in onCreateView, places the
 * first tab screen as a child fragment, and keeps launch and session counters in preferences. In
 * onViewCreated it wires the bottom navigation and back press and picks a bottom banner path: a
 * Yandex banner when TimeZoneChecker reports a Russian time zone, otherwise an AdMob banner. Ad
 * views are shared with the rest of the app through static holders (AdState, LanguageConfig,
 * BannerAdManager), so a view loaded once can be moved into the next instance's container.
 * onAttach must run before onCreate, because it creates remoteModelManager, and onCreateView must
 * run before onViewCreated, because it sets binding.
 */
package com.torrovel.languagetranslate.newUI.main

import bundles.BundleFactory
import listeners.FailureListener
import base.BaseFragment
import common.DialogCloseAction
import mainfragment.MainFragmentAdCallback
import mainfragment.MainFragmentResultCallback
import logging.AdLogger
import app.ui.actions.DispatchAction
import app.ui.actions.LanguageDialogFragment
import app.floating.handlers.AppUtils
import steptwo.DismissListener
import app.language3.LanguageConfig
import app.callbacks.CallbackDispatcher
import ads2.AdSizeLoader
import ads2.BannerAdManager
import ads2.ExitBannerAdListener
import app.callbacks.TranslationResultCallback
import ads2.ViewLayoutListener
import bannerevents.YandexBannerListener
import ads3.InterstitialAdManager
import ads3.OnboardingNavListener
import ads.revenue.AdRevenueTracker
import clicks.ClickListener
import app.ads.manager.TimeZoneChecker
import app.ads3.AdState
import app.compat32.ProductCatalog
import translation.TranslateModelManager
import logging.AppLogger
import callbacks3.AdEventListener
import utils.ActivityUtils
import views.ViewFinder
import screens.FragmentHolder
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PrefsWriter
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import app.databinding.HomeBannerRootBinding
import app.databinding.NativeLoadingBinding
import app.databinding.YandexAdBinding

/**
 * Registered as InterstitialAdManager.listener in onViewCreated, so interstitial events reach this
 * instance. Of those callbacks, only onAdShown does any work: it starts an app update check.
 */
class MainFragment : BaseFragment(), OnboardingNavListener, TranslationResultCallback {
    /**
     * Holds null until onCreateView assigns it, and every later use checks for null first, so code
     * that runs before the view exists does nothing with it.
     */
    var binding: HomeBannerRootBinding? = null
    /**
     * Recomputed on every onViewCreated from the device time zone. It decides which bottom
     * container is shown and which ad network is used.
     */
    var useYandexBanner = false
    /**
     * Assigned in onAttach. The boolean permission result is wrapped in a one-entry map keyed by
     * POST_NOTIFICATIONS before it reaches MainFragmentResultCallback with selector 2.
     */
    var permissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * onAttach creates it only when it is not yet initialized, so a fragment that is attached
     * again keeps the same manager. onCreate reads it, which works because the fragment lifecycle
     * always calls onAttach before onCreate.
     */
    lateinit var remoteModelManager: TranslateModelManager
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created. Each result is handed to MainFragmentResultCallback with
     * selector 0.
     */
    val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { MainFragmentResultCallback(this, 0).onResult(it) }
    private val mainFragmentCallback = MainFragmentResultCallback(this, 1)

    /**
     * Does nothing unless the host is MainActivity. It inflates a dialog layout, checks that the
     * required views exist, and shows an AlertDialog that cannot be cancelled. The cross and deny
     * buttons close it through DialogCloseAction with codes 0 and 1, and the enable button goes to
     * DispatchAction with code 15.
     */
    fun showEnableAccessDialog() {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            // Inflated with no parent and not attached, because the dialog takes the view as its
            // content rather than a container inside this fragment.
            val view = layoutInflater.inflate(2131493281, null, false)
            val btnCross = ViewFinder.find(2131296631, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296631)}")
            val btnDeny = ViewFinder.find(2131296646, view) as AppCompatButton?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296646)}")
            val btnEnableAccess = ViewFinder.find(2131296654, view) as AppCompatButton?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296654)}")
            // These lookups keep no result. They only make sure the layout contains these views,
            // and a missing one throws with its resource entry name in the message.
            ViewFinder.find(2131297317, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131297317)}")
            ViewFinder.find(2131298310, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131298310)}")
            ViewFinder.find(2131298323, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131298323)}")
            ViewFinder.find(2131298406, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131298406)}")
            // The inflated root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            val layout = view as ConstraintLayout
            ProductCatalog(21)
            val builder = AlertDialog.Builder(activity, 2132017448).setView(layout)
            val dialog = builder.create()
            dialog.setContentView(layout)
            // Together with the next line, this stops the back key and outside touches from
            // closing the dialog, so only the three buttons can dismiss it.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            ClickListener.Companion.setSafeOnClickListener(btnDeny, action = DialogCloseAction(dialog, 1))
            ClickListener.Companion.setSafeOnClickListener(btnCross, action = DialogCloseAction(dialog, 0))
            ClickListener.Companion.setSafeOnClickListener(btnEnableAccess, action = DispatchAction(15, dialog, this))
            // Runs on every dismissal, whichever button closed the dialog.
            dialog.setOnDismissListener(DismissListener(1))
        }
    }

    /**
     * Runs once per fragment instance, including recreation after a configuration change. It
     * resets the language selection, starts the model download, logs a launch-specific event, adds
     * the home tab, and advances the session counter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe call skips the clear when the selection set is null.
        LanguageConfig.selectedLanguages?.clear()
        // The download runs asynchronously. Success goes to a LanguageDialogFragment wrapper
        // around CallbackDispatcher(11), and failure goes to FailureListener(9).
        this.remoteModelManager.downloadModels()
            .addOnSuccessListener(LanguageDialogFragment(CallbackDispatcher(11), 28))
            .addOnFailureListener(FailureListener(9))

        trackScreen("new_home")
        val activity = activity
        if (activity != null) {
            // First launch is checked before the count. For example, a launch that is not the
            // first with sessionCount 2 logs the 2nd_time event, and any count other than 2 or 3
            // logs normal_time. The cast to MainActivity is unchecked and throws if the host is a
            // different activity.
            if (getPreferences().isFirstLaunch()) {
                (activity as MainActivity).logEvent("new_home_screen_created_1st_time")
            } else if (getPreferences().sessionCount() == 2) {
                (activity as MainActivity).logEvent("new_home_screen_created_2nd_time")
            } else if (getPreferences().sessionCount() == 3) {
                (activity as MainActivity).logEvent("new_home_screen_created_3rd_time")
            } else {
                (activity as MainActivity).logEvent("new_home_screen_created_normal_time")
            }
        }

        // Create the new fragment and add it
        val newFragment: Fragment = NewHomeFragment()
        // A new NewHomeFragment is built every time, but addChildFragment adds it only when the
        // container holds nothing. A child restored after recreation is therefore kept and not
        // duplicated.
        addChildFragment(newFragment)

        // Retrieve the current count from SharedPreferences and advance it
        when (getPreferences().sessionCount()) {
            2 -> {
                PrefsWriter.putInt(getPreferences().preferences, "sessionCount", 3)
            }

            3 -> {
                PrefsWriter.putInt(getPreferences().preferences, "sessionCount", 4)
            }

            1 -> {
                PrefsWriter.putInt(getPreferences().preferences, "sessionCount", 2)
            }
        }
    }

    override fun onAdShown() {
        // An interstitial being shown is the only trigger for the update check in this class.
        checkAppUpdateInfo()
    }

    override fun onAdDismissed() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the binding by hand: each required view is looked up, and a missing one throws a
        // NullPointerException naming its resource entry.
        val view = inflater.inflate(2131493018, container, false)
        val adContainerView = ViewFinder.find(2131296444, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296444)}")
        val bannerLayout = ViewFinder.find(2131296561, view) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296561)}")
        val fragmentContainer = ViewFinder.find(2131297046, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131297046)}")
        val bottomNavigation = ViewFinder.find(2131297115, view) as BottomNavigationView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131297115)}")
        val loadingBannerTv = ViewFinder.find(2131297388, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131297388)}")
        // The layout root must be a ConstraintLayout. It is both the binding root and the view
        // returned to the fragment.
        val rootView = view as ConstraintLayout
        val bottomAnchor = ViewFinder.find(2131298534, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131298534)}")
        // Looked up inside bottomAnchor rather than the whole tree, so both the Yandex banner view
        // and adRoot must be descendants of that anchor.
        val yandexBannerContainer = ViewFinder.find(2131298535, bottomAnchor) as BannerAdView?
            ?: throw NullPointerException("Missing required view with ID: ${bottomAnchor.resources.getResourceName(2131298535)}")
        val adRoot = ViewFinder.find(2131298536, bottomAnchor)
            ?: throw NullPointerException("Missing required view with ID: ${bottomAnchor.resources.getResourceName(2131298536)}")
        // These views are only checked for presence. NativeLoadingBinding below receives adRoot
        // alone.
        ViewFinder.find(2131296447, adRoot) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${adRoot.resources.getResourceName(2131296447)}")
        ViewFinder.find(2131296452, adRoot) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${adRoot.resources.getResourceName(2131296452)}")
        ViewFinder.find(2131296453, adRoot) as MediaView?
            ?: throw NullPointerException("Missing required view with ID: ${adRoot.resources.getResourceName(2131296453)}")
        ViewFinder.find(2131296805, adRoot) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${adRoot.resources.getResourceName(2131296805)}")
        ViewFinder.find(2131297624, adRoot) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${adRoot.resources.getResourceName(2131297624)}")
        ViewFinder.find(2131298008, adRoot) as ShimmerFrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${adRoot.resources.getResourceName(2131298008)}")
        val nativeAdLayout = NativeLoadingBinding(adRoot as ConstraintLayout)
        // Nests the Yandex and native placeholder bindings inside the root binding, so later code
        // reaches them through binding.adBinding.
        val binding_adBinding = YandexAdBinding(bottomAnchor as ConstraintLayout, yandexBannerContainer, nativeAdLayout, 29)
        val localBinding = HomeBannerRootBinding(
            rootView, adContainerView, bannerLayout, fragmentContainer, bottomNavigation, loadingBannerTv, binding_adBinding
        )
        // Stored only after every lookup has succeeded, so binding is never a partly built object.
        this.binding = localBinding
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // AppLogger is set up and then refreshed against the host activity each time the view is
        // created.
        this.activity?.let {
            AppLogger.setup(it, true)
        }
        this.activity?.let {
            AppLogger.refresh(it)
        }
        // A one-shot flag: it is cleared before the event is sent, so the event fires once each
        // time another part of the app sets the flag.
        if (LanguageConfig.localeEnabled) {
            LanguageConfig.localeEnabled = false
            ClickListener.Companion.trackEvent(this, "backpress_home_page_landing")
        }
        if (this.binding != null) {
            // Removing the insets listener stops window insets from changing the bar's padding
            // later, so the zero padding set below stays in place.
            this.binding!!.bottomNavigation.setOnApplyWindowInsetsListener(null)
        }
        // Set padding to 0
        if (this.binding != null) {
            this.binding!!.bottomNavigation.setPadding(0, 0, 0, 0)
        }

        logScreenView("new_home_fragment")
        ClickListener.Companion.trackEvent(this, "home_page_display")

        // A static reference: the most recently created view's fragment receives interstitial
        // callbacks.
        InterstitialAdManager.listener = this
        LanguageConfig.hasPremium = true

        // The result is kept in the field and used again by the exit banner check further down.
        useYandexBanner = TimeZoneChecker.containsRussiaTimeZone()

        // Moves isTopBarShow from 0 to 1 only when this is not the first launch. Once it is 1, the
        // condition is false, so it never goes past 1.
        if (!getPreferences().isFirstLaunch() && getPreferences().preferences.getInt(
                "isTopBarShow", 0
            ) == 0
        ) {
            val count = getPreferences().preferences.getInt("isTopBarShow", 0) + 1
            PrefsWriter.putInt(getPreferences().preferences, "isTopBarShow", count)
        }
        PrefsWriter.putBoolean(getPreferences().preferences, "isFirstTime", false)

        // Points at the newest instance each time a view is created. It stays set after this
        // fragment's view is destroyed.
        sInstance = this
        // Skipped when restoring from saved state, so a rotation does not count as a new session.
        // The default is 1, so the first value written is 2.
        if (savedInstanceState == null) {
            val count =
                getPreferences().preferences.getInt("sessionCountNewUI", 1) + 1
            PrefsWriter.putInt(getPreferences().preferences, "sessionCountNewUI", count)
        }

        // Premium is always treated as active, so no banner ad is requested
        val isHasPremium = true
        val hostActivity = activity
        // Both banner paths need the host activity and the binding. Without either, no container
        // is shown or hidden.
        if (hostActivity != null && binding != null) {
            val bannerLayout = binding!!.bannerLayout
            val adBinding = binding!!.adBinding
            val adRoot = adBinding.root
            // Yandex path: the Yandex root is shown, the AdMob layout is hidden, and AdState.owner
            // is pointed here so AdState callbacks can call hideYandexBanner and
            // attachYandexBanner.
            if (useYandexBanner) {
                AppUtils.setLayoutVisibility(
                    adRoot, "getRoot(...)", adRoot,
                    "<this>", View.VISIBLE
                )
                AppUtils.setLayoutVisibility(
                    bannerLayout, "bannerLayout", bannerLayout, "<this>",
                    View.GONE
                )
                AdState.owner = this
                val container = adBinding.yandexAdContainerView
                // Only an empty container is filled, so a banner that is already attached is not
                // requested or added a second time.
                if (container.childCount == 0) {
                    val adCallBack = CallbackDispatcher(10)
                    if (!isHasPremium) {
                        // Banner state is shared through AdState. A load already in flight means
                        // nothing is done, a banner that has already loaded is attached directly,
                        // and a new load starts only when none exists and the device is online.
                        if (!AdState.isLoading) {
                            val loadedBanner = AdState.bannerView
                            if (loadedBanner == null) {
                                if (ActivityUtils.isOnline(hostActivity)) {
                                    val adRequest = AdRequest.Builder().build()
                                    val bannerView = BannerAdView(hostActivity)
                                    AdState.bannerView = bannerView
                                    bannerView.setAdUnitId(hostActivity.resources.getString(R.string.ya_inner_banner_banner_ad_unit_id))
                                    // The size comes from AdState and is computed against the
                                    // container, so it can match the slot's width.
                                    val bannerSize = AdState.calculateBannerSize(hostActivity, container, 2)
                                    AdState.bannerView?.setAdSize(bannerSize)
                                    AdLogger.logInfo(
                                        AdState,
                                        "yandex banner ad Called with id " + hostActivity.resources.getString(R.string.ya_inner_banner_banner_ad_unit_id)
                                    )
                                    AdState.bannerView?.loadAd(adRequest)
                                    // Set right after loadAd so that another instance created
                                    // during the load takes the in-flight branch and does not
                                    // start a second request.
                                    AdState.isLoading = true
                                    AdState.bannerView?.setBannerAdEventListener(YandexBannerListener(adCallBack, 1))
                                } else {
                                    AdState.owner?.hideYandexBanner()
                                }
                            } else {
                                AdState.owner?.attachYandexBanner(loadedBanner)
                            }
                        }
                    } else {
                        // When isHasPremium is true, the Yandex slot is hidden and the dispatcher
                        // receives this message instead of a load result.
                        AdState.owner?.hideYandexBanner()
                        adCallBack.invoke("inner banner network error")
                    }
                }
            } else {
                // AdMob path: the mirror image of the Yandex branch, showing bannerLayout and
                // hiding the Yandex root.
                AppUtils.setLayoutVisibility(
                    adRoot, "getRoot(...)", adRoot,
                    "<this>", View.GONE
                )
                AppUtils.setLayoutVisibility(
                    bannerLayout, "bannerLayout", bannerLayout, "<this>",
                    View.VISIBLE
                )
                val mainActivity = activity
                if (mainActivity != null && mainActivity is MainActivity) {
                    // A load needs all three conditions: not premium, online, and an engine type
                    // other than 0. When any one fails, the else branch at the bottom hides
                    // bannerLayout.
                    if (!isHasPremium && ActivityUtils.isOnline(mainActivity) && LanguageConfig.engineType != 0) {
                        val bannerBinding = binding
                        if (bannerBinding != null) {
                            val existingAdView = LanguageConfig.adView
                            val views_bannerLayout = bannerBinding.bannerLayout
                            val loadingBannerTv = bannerBinding.loadingBannerTv
                            val adContainerContainer = bannerBinding.adContainerView
                            // A fresh AdView is built only when no shared one exists and
                            // cacheEnabled is still false. Setting cacheEnabled at once marks a
                            // load in progress, so the next view reuses the banner instead of
                            // requesting another.
                            if (existingAdView == null && !LanguageConfig.cacheEnabled) {
                                if (adContainerContainer.childCount == 0) {
                                    LanguageConfig.cacheEnabled = true
                                    LanguageConfig.bannerVisible = false
                                    val adRequest: com.google.android.gms.ads.AdRequest

                                    // Engine type 2 requests a collapsible banner anchored at the
                                    // bottom through AdMob network extras. Any other non-zero type
                                    // sends a plain request.
                                    if (LanguageConfig.engineType == 2) {
                                        val extras = BundleFactory.create("collapsible", "bottom")
                                        adRequest = com.google.android.gms.ads.AdRequest.Builder()
                                            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                                            .build()
                                    } else {
                                        adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
                                    }

                                    LanguageConfig.adView = AdView(mainActivity)
                                    // Clears the container without requesting a layout pass before
                                    // the new AdView is inserted.
                                    adContainerContainer.removeAllViewsInLayout()
                                    adContainerContainer.addView(LanguageConfig.adView)

                                    LanguageConfig.adView?.setAdUnitId(resources.getString(R.string.collapsible_banner))

                                    Log.d(
                                        "banner_ad_log",
                                        "load home banner called with id: ${LanguageConfig.adView?.adUnitId}"
                                    )

                                    // The container width is used when it has been measured.
                                    // During onViewCreated it is usually still 0, so the screen
                                    // width is used instead. The pixels are then converted to dp,
                                    // for example 1080 px at density 2.75 gives 392 dp after
                                    // truncation.
                                    val displayMetrics = Resources.getSystem().displayMetrics
                                    val containerWidth =
                                        if (binding != null) binding!!.adContainerView.width.toFloat() else 0f
                                    var adWidthPixels: Float
                                    adWidthPixels = if (containerWidth == 0f) {
                                        displayMetrics.widthPixels.toFloat()
                                    } else {
                                        containerWidth
                                    }
                                    val adWidth = (adWidthPixels / resources.displayMetrics.density).toInt()
                                    val sizeActivity = activity
                                    val adSize = if (sizeActivity != null) {
                                        // Builds an anchored adaptive size for the current
                                        // orientation from that dp width. If the activity is gone,
                                        // no size is set.
                                        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(sizeActivity, adWidth)
                                    } else {
                                        null
                                    }
                                    if (adSize != null) {
                                        LanguageConfig.adView?.setAdSize(adSize)
                                    }

                                    LanguageConfig.adView?.loadAd(adRequest)

                                    // While the request is out, the layout and the loading text
                                    // are shown. AdEventListener receives the load result together
                                    // with this binding.
                                    AppUtils.setLayoutVisibility(
                                        views_bannerLayout, "bannerLayout",
                                        views_bannerLayout,
                                        "<this>", View.VISIBLE
                                    )
                                    adContainerContainer.visibility = View.VISIBLE
                                    AppUtils.setTextVisibility(
                                        loadingBannerTv, "loadingBannerTv", loadingBannerTv,
                                        "<this>", View.VISIBLE
                                    )

                                    LanguageConfig.adView?.setAdListener(AdEventListener(1, mainActivity, bannerBinding))
                                    AdRevenueTracker.registerPaidEventListener(BannerAdManager.bannerAdView, "home")
                                }
                            } else if (ActivityUtils.isFragmentAlive(this)) {
                                AppUtils.setLayoutVisibility(
                                    views_bannerLayout, "bannerLayout",
                                    views_bannerLayout,
                                    "<this>", View.VISIBLE
                                )
                                // cacheEnabled still true means the shared request has not
                                // finished, so only the loading text is shown.
                                if (LanguageConfig.cacheEnabled) {
                                    AppUtils.setTextVisibility(
                                        loadingBannerTv, "loadingBannerTv", loadingBannerTv,
                                        "<this>", View.VISIBLE
                                    )
                                } else {
                                    AppUtils.setTextVisibility(
                                        loadingBannerTv, "loadingBannerTv", loadingBannerTv,
                                        "<this>", View.GONE
                                    )
                                    adContainerContainer.visibility = View.VISIBLE
                                    // A View can have only one parent, and addView throws if it
                                    // already has one, so the shared AdView is first detached from
                                    // its previous container.
                                    val parent: ViewParent? = LanguageConfig.adView?.getParent()
                                    var parentView: ViewGroup? = null
                                    if (parent is ViewGroup) {
                                        parentView = parent
                                    }
                                    parentView?.removeView(LanguageConfig.adView)
                                    parentView?.removeAllViews()
                                    adContainerContainer.removeAllViews()
                                    adContainerContainer.addView(LanguageConfig.adView)
                                }
                            }
                        }
                    } else {
                        val bannerBinding = binding
                        if (bannerBinding != null) {
                            bannerBinding.bannerLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
        val exitActivity = activity
        // The exit banner is preloaded only when the Yandex path is off and the user is not
        // premium. It is stored in BannerAdManager so another screen can display it later.
        if (exitActivity != null && !useYandexBanner && !isHasPremium) {
            if (!isHasPremium && ActivityUtils.isOnline(exitActivity) && LanguageConfig.exitBannerEnabled) {
                if (!BannerAdManager.isExitBannerLoading) {
                    // Built once per process. The view is stored and isExitBannerLoading is set
                    // before sizing starts, so later views skip this block.
                    if (BannerAdManager.exitBannerAdView == null) {
                        val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
                        val exitAdView = AdView(exitActivity)
                        BannerAdManager.exitBannerAdView = exitAdView
                        exitAdView.setAdUnitId(exitActivity.resources.getString(R.string.exit_banner))
                        BannerAdManager.isExitBannerLoading = true
                        AdLogger.logDebug(
                            BannerAdManager,
                            "load exit banner called with id: " + exitActivity.resources.getString(R.string.exit_banner)
                        )
                        // Invisible placeholder used to measure the width for the exit banner
                        val sizingView =
                            com.torrovel.languagetranslate.ads.admob.bannerAd.BannerAdView(exitActivity, null)
                        // A width of -1 is MATCH_PARENT, so the placeholder spans the content
                        // root. The height is a fixed 200 px, and the view stays invisible while
                        // it is added to android.R.id.content.
                        sizingView.layoutParams = ViewGroup.LayoutParams(-1, 200)
                        sizingView.visibility = View.INVISIBLE
                        exitActivity.findViewById<ViewGroup>(android.R.id.content)?.addView(sizingView)
                        val sizeLoader = AdSizeLoader(adRequest, 0)
                        // The layout listener fires after the placeholder has been laid out, and
                        // the load request is held in AdSizeLoader until then.
                        sizingView.viewTreeObserver.addOnGlobalLayoutListener(
                            ViewLayoutListener(sizingView, exitActivity, sizeLoader, 0)
                        )
                    }
                    // Runs for both a newly built banner and an existing one, whenever no exit
                    // load is in flight.
                    BannerAdManager.exitBannerAdView?.setAdListener(ExitBannerAdListener())
                    AdRevenueTracker.registerPaidEventListener(BannerAdManager.exitBannerAdView, "exit")
                } else {
                    AdLogger.logDebug(BannerAdManager, "exit banner ad is loading")
                }
            } else {
                // When the device is offline or the exit banner is disabled, the exit screen's ad
                // slot is hidden.
                FragmentHolder.exitFragment?.hideAdContainer()
            }
        }
        if (activity != null) {
            if (activity is MainActivity) {
                // Back presses are routed to DispatchAction with code 16 only when the host is
                // MainActivity.
                registerBackPressed(DispatchAction(16, this, activity as MainActivity))
            }
        }
        if (binding != null) {
            // A null tint list makes menu icons draw in their own colors instead of the bar's
            // tint.
            binding!!.bottomNavigation.setItemIconTintList(null)
        }
        if (binding != null) {
            // Tab selection is handled by MainFragmentResultCallback with selector 3.
            binding!!.bottomNavigation.setOnNavigationItemSelectedListener(
                MainFragmentResultCallback(this, 3)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Speech is stopped here and again in onPause, so none continues once the view is gone.
        stopSpeaking()
        // The Yandex banner reference is released only if it was attached and showing. A banner
        // that loaded but was never shown stays in AdState for the next view.
        if (AdState.isBannerShowing) { // Check if the banner is actually showing
            AdState.bannerView = null // Release the reference
            AdState.isBannerShowing = false // Update the state flag
        }
        // The AdMob view is destroyed only when bannerVisible is set. Otherwise it stays in
        // LanguageConfig, and the next onViewCreated moves it into the new container.
        if (LanguageConfig.adView != null && LanguageConfig.bannerVisible) {
            if (LanguageConfig.adView != null) {
                LanguageConfig.adView!!.destroy()
            }
            LanguageConfig.adView = null
        }
    }

    override fun onPause() {
        super.onPause()
        stopSpeaking()
    }

    /**
     * Queries the Play update manager asynchronously. Failure goes to FailureListener(8), and
     * success goes to MainFragmentAdCallback, which receives the manager and this fragment.
     */
    fun checkAppUpdateInfo() {
        // requireContext throws when the fragment is detached. The catch keeps that, or any other
        // creation error, from leaving this method.
        try {
            val appUpdateManager = AppUpdateManagerFactory.create(
                this.requireContext()
            )
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnFailureListener(FailureListener(8))
            appUpdateInfoTask.addOnSuccessListener(LanguageDialogFragment(MainFragmentAdCallback(appUpdateManager, this), 27))
        } catch (ex: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isInitialized check lets a fragment attached again keep its existing manager.
        if (!::remoteModelManager.isInitialized) remoteModelManager = TranslateModelManager()

        // Registering in onAttach happens before creation, which the Activity Result API requires.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { MainFragmentResultCallback(this, 2).onResult(mapOf(Manifest.permission.POST_NOTIFICATIONS to it)) }
    }

    /**
     * Called through AdState.owner. It hides the whole Yandex ad root, the placeholder included,
     * and does nothing when the view has no binding.
     */
    fun hideYandexBanner() {
        if (binding != null) {
            val adBinding = binding!!.adBinding
            if (adBinding != null) {
                val root = adBinding.root
                if (root != null) {
                    root.visibility = View.GONE
                }
            }
        }
    }

    override fun onAdDismissed2() {
    }

    override fun onAdClosed() {
    }

    /**
     * Called through AdState.owner with a banner that has already loaded. It returns without
     * changes when there is no binding or the container already has a child.
     */
    fun attachYandexBanner(bannerAd: BannerAdView) {
        if (binding == null) return
        val adBinding = binding!!.adBinding
        if (adBinding == null) return
        val container: BannerAdView = adBinding.yandexAdContainerView
        if (container.childCount != 0) return
        val isInterstitialVisible = 1 != 0
        if (isInterstitialVisible) return
        container.visibility = View.VISIBLE
        val bannerLayout = adBinding.nativeAdLayout.root as ConstraintLayout
        AppUtils.setLayoutVisibility(
            bannerLayout, "getRoot(...)", bannerLayout, "<this>", View.GONE
        )
        container.addView(bannerAd)
        val params = container.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        container.layoutParams = params
        AdState.isBannerShowing = true
    }

    /** Shows fragment in the tab area in place of the current tab's screen. */
    fun openFragment(fragment: Fragment) {
        // Returns silently when the fragment is not attached, because childFragmentManager cannot
        // be used then.
        if (!isAdded) return
        // commitAllowingStateLoss does not throw after state is saved, but a transaction made then
        // can be lost when the fragment is restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    /** The first tab screen, added while the main screen is created. */
    fun addChildFragment(fragment: Fragment) {
        // Adds only into an empty container, so a child restored by the fragment manager after
        // recreation is not stacked under a second copy.
        if (childFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, fragment)
                .commitAllowingStateLoss()
        }
    }

    /** Explains why notifications are needed after a refusal, and offers the app's settings. */
    fun showPermissionDialog() {
        // Shows nothing if the fragment is not attached. Settings opens the app's settings page,
        // and Cancel only closes the dialog.
        val activity = activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(R.string.app_name)
            .setMessage("Allow notifications to hear about new features and translations.")
            .setPositiveButton("Settings") { _, _ -> openAppSettings() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {

        /**
         * Static pointer set in onViewCreated. It keeps referring to the last instance until
         * another view replaces it.
         */
        var sInstance: MainFragment? = null
    }
}
