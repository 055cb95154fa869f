/*
 * Hosts the app's navigation graph and sets up what the rest of the screens rely on: Play Billing,
 * Firebase analytics events, edge-to-edge system bars, interstitial ads and routing of launch
 * intents to destinations. Android calls attachBaseContext before onCreate, so the stored app
 * language is applied to the context before any view is inflated. onCreate then configures
 * billing, starts the language-list jobs, inflates the layout and jumps to a translator screen
 * when a touch translator flag asks for it. onResume turns the touch translator off unless its
 * accessibility service is enabled and overlay permission is granted. The companion object holds
 * process-wide flags and counters that other screens read and write.
 */
package com.torrovel.languagetranslate.activities.main

import androidx.core.view.WindowCompat
import base.BaseActivity

import billingconnection.BillingConnection

import billing.BillingManager

import app.adapter.ServiceAdapter

import app.dispatch.TaskDispatcher

import listeners.PurchaseUpdateListener

import connection.BillingClientStateListenerImpl

import logging.showLog

import app.language3.LanguageConfig
import app.main.jobs.InitFirstLanguageListsCoroutine
import app.main.jobs.InitSecondLanguageListsCoroutine

import utils.ActivityUtils

import locale.updateLocale

import app.prefs.AppPreferences

import ads3.InterstitialAdManager

import app.ui.LoadingDialog

import callbacks.AdHolder

import display.SystemBarHelper

import insets.InsetsListener

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityManager

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.j

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.BillingClient
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.common.service.RecognizeTextService
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import com.google.android.gms.ads_2
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MainActivity : BaseActivity(0) {

    val tag = "Main_Activity_tag"
    lateinit var myFirebaseAnalytics : FirebaseAnalytics
    lateinit var prefs: AppPreferences

    /**
     * Billing is configured before setContentView, and intent routing and flag-driven navigation
     * run only after the layout exists, because they need the nav_host fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        ads_2.show(this)

        super.onCreate(savedInstanceState)

        // Any exception from logging, including an unassigned lateinit analytics property, is
        // swallowed so analytics cannot stop startup.
        try {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "main_activity")

            myFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }catch (_:Exception){

        }

        // On Android N and later the preferences come from device-protected storage, which stays
        // readable before the user unlocks the device; older versions use normal storage under the
        // same file name.
        val pref: SharedPreferences = if (Build.VERSION.SDK_INT
            >= Build.VERSION_CODES.N
        ) {
            createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", MODE_PRIVATE)
        } else {
            getSharedPreferences("billing_preferences", MODE_PRIVATE)
        }

        val isPremiumPreferences = pref.getBoolean("is_premium_user", false)

        val billingHost = BillingConnection(this)
        premiumCallbacks = billingHost
        // The subscription and one-time product ids are appended to BillingManager's shared lists
        // on every onCreate, including recreations.
        BillingManager.SUBSCRIPTION_ID_LIST.value.addAll(mutableListOf("translator_yearly_new","translator_monthly_new","translator_6month"))
        BillingManager.INAPP_ID_LIST.value.addAll(mutableListOf("translator_lifetime","buy_premium"))

        BillingManager.isSetupEnabled = true

        BillingManager.updateListener = ServiceAdapter(this,22)


        // BillingManager holds the client statically, so only the first onCreate in a process
        // builds and connects it; later recreations reuse that connection.
        if (BillingManager.billingClient == null) {
            showLog("Setup new billing client")
            val builder: BillingClient.Builder = BillingClient.newBuilder(
                this
            )
                .setListener(PurchaseUpdateListener(billingHost, 9))
            // isSetupEnabled was set to true just above, so pending purchases are enabled on each
            // client this block builds.
            if (BillingManager.isSetupEnabled) {
                builder.enablePendingPurchases()
            }
            BillingManager.billingClient = builder.build()
            showLog("Connect start with Google Play")
            BillingManager.billingClient?.startConnection(
                BillingClientStateListenerImpl(
                    billingHost, 16
                )
            )
        }

        val sharedPref: SharedPreferences = if (Build.VERSION.SDK_INT
            >= Build.VERSION_CODES.N
        ) {
            createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", MODE_PRIVATE)
        } else {
            getSharedPreferences("billing_preferences", MODE_PRIVATE)
        }

        BillingManager.purchaseListener = TaskDispatcher(this,23)

        if(LanguageConfig.matchCase){
            logEvent("new_main_activity_on_create")
        }else{
            logEvent("main_activity_on_create")
        }
        if (ActivityUtils.isInternetAvailable(this)) {
            logEvent("internet_available")
        }

        // Only a recreated activity sets decor-fits-system-windows to false here; a fresh start
        // relies on enableEdgeToEdge below.
        if (savedInstanceState != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        lifecycleScope.launch(block = InitFirstLanguageListsCoroutine(this))
        lifecycleScope.launch(block = InitSecondLanguageListsCoroutine(this))

        setContentView(R.layout.activity_main)

        val statusBarStyle = SystemBarStyle.auto(
            Color.TRANSPARENT,
            Color.TRANSPARENT
        )

        enableEdgeToEdge(
            statusBarStyle = statusBarStyle
        )

        // From Android Q the navigation bar is styled by SystemBarHelper; older versions get a
        // fixed color from resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SystemBarHelper.configureNavigationBar(this.window)
        } else {
            window.navigationBarColor =ContextCompat.getColor(this,R.color.colorBottomNavigation)
        }

        val bottomBar = findViewById<View>(R.id.bottomNavView)!!

        ViewCompat.setOnApplyWindowInsetsListener(bottomBar, InsetsListener(3))

        startRefreshTask()

        startSetupTask()

        // An interstitial is loaded only when none is held and at least one of the two touch
        // translator flags is set.
        if (InterstitialAdManager.interstitialAd==null && (TouchTranslatorService.G || TouchTranslatorService.F)) {
            InterstitialAdManager.loadAd(this@MainActivity,resources.getString(
                R.string.unit_interstitial_main))
        }

        // Copies the layout direction from the locale-adjusted configuration so right-to-left app
        // languages mirror the window.
        window.decorView.layoutDirection = resources.configuration.layoutDirection

        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        // totalMem is in bytes and 1048576 is 1024 × 1024, so this gives mebibytes with integer
        // truncation, e.g. 4,294,967,296 bytes becomes 4096.
        totalMemoryMb = (memoryInfo.totalMem / 1048576L).toInt()
        deviceHeight = resources.displayMetrics.heightPixels

        AdHolder.loadAds(this)

        // The launch intent goes through the same shortcut handling that onNewIntent uses for
        // later intents.
        handleIntent(this.intent)


        // Each flag is cleared before navigating, so a later onCreate in the same process does not
        // repeat the jump; if both are set, the voice translator navigation runs last.
        if (TouchTranslatorService.F) {
            TouchTranslatorService.F = false
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment?
            val navController = navHostFragment?.navController!!
            navController.navigate(R.id.textTranslatorFragment, null)
        }


        if (TouchTranslatorService.G) {
            TouchTranslatorService.G = false
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment?
            val navController = navHostFragment?.navController!!
            navController.navigate(R.id.voiceTranslatorFragment, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isRecreating lets a deliberate recreation skip the "app_killed" event; it is reset
        // afterwards so the next destroy is logged unless the flag is set again.
        if (!LanguageConfig.isRecreating) {
            logEvent("app_killed")
        }
        LanguageConfig.isRecreating = false
    }

    override fun onNewIntent(intent: Intent) {

        super.onNewIntent(intent)

        // The camera extra is removed before navigating so the same intent is not routed twice;
        // both branches pass fromCamera = true, and any navigation failure is swallowed.
        if (intent.getStringExtra("camera") != null && intent.getStringExtra("camera")=="camera") {
            try {
                // The two branches differ only in the target destination, chosen by
                // LanguageConfig.matchCase.
                if (!LanguageConfig.matchCase){
                    intent.removeExtra("camera")
                    val b2 = Bundle()
                    b2.putBoolean("fromCamera", true)
                    val navHostFragment1 = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment?
                    val navController1 = navHostFragment1?.navController
                    navController1!!.navigate(2131296741, b2,null)
                }else{
                    intent.removeExtra("camera")
                    val b2 = Bundle()
                    b2.putBoolean("fromCamera", true)
                    val navHostFragment1 = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment?
                    val navController1 = navHostFragment1?.navController
                    navController1!!.navigate(R.id.textTranslatorFragment, b2,null)
                }
            }
            catch (e:Exception){}
        }
        intent.apply {
            handleIntent(this)
        }

    }

    /**
     * Kotlin's toString on a null Uri yields "null", so an intent without data matches neither
     * shortcut and nothing happens.
     */
    fun handleIntent(intent: Intent?) {
        val uri: Uri? = intent?.data
        if (uri.toString() == "feedbackScreen") {
            // Data is cleared so the same intent is not handled again as a shortcut.
            intent?.data = null
            logEvent("shortcut_bug_click")
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment?
            val navController = navHostFragment?.navController!!
            // The feedback screen is opened with a pop-up-to option (inclusive), so the back stack
            // is trimmed to below that destination first.
            navController.navigate(
                R.id.feedbackFragment,
                null,
                NavOptions.Builder().setPopUpTo(2131298048, true).build()
            )
        } else if (intent?.data.toString() == "uninstall"){
            InterstitialAdManager.reset()
            intent?.data = null
            logEvent("shortcut_dontremove_click")
        }
    }

    /**
     * Runs before onCreate, so the language is read from newBase's preferences and the returned
     * context carries the chosen locale for all resources.
     */
    override fun attachBaseContext(newBase: Context?) {
        if(newBase!=null) {

            val sharedPreferences =newBase.getSharedPreferences(
                "FreeTranslatorSharedPrefDB", Context.MODE_PRIVATE
            )

            // -1 means no language has been stored yet.
            val languageCode = if(sharedPreferences.getInt("AppLanguage",-1)==-1){
                // Pick the device language on first start, otherwise the first entry
                for (i in 0 until LanguageConfig.allLanguages.size){
                    if (LanguageConfig.allLanguages[i].id == Locale.getDefault().language) {
                        j.q(sharedPreferences, "AppLanguage", i)
                        break
                    } else {
                        sharedPreferences.edit().putInt("AppLanguage",0).apply()
                    }
                }

                // The stored index picks the language, its id has "jw" replaced by "jv", and an
                // empty id falls back to "en".
                val a = LanguageConfig.allLanguages[sharedPreferences.getInt("AppLanguage",-1)].id.replace("jw","jv")

                a.ifEmpty {
                    "en"
                }
            }else{
                val a = LanguageConfig.allLanguages[sharedPreferences.getInt("AppLanguage",-1)].id.replace("jw","jv")

                a.ifEmpty {
                    "en"
                }
            }
            super.attachBaseContext(newBase.updateLocale(languageCode))
        } else{
            super.attachBaseContext(newBase)
        }

    }

    /**
     * Clears any loading dialog and pending interstitial handler callbacks while the screen is not
     * in the foreground; IllegalArgumentException from dismiss is ignored.
     */
    override fun onPause() {

        try {
            LoadingDialog.loadingDialog?.dismiss()
            LoadingDialog.loadingDialog=null
        }
        catch (e:IllegalArgumentException){}
        InterstitialAdManager.handler?.removeCallbacksAndMessages(null)

        if(LanguageConfig.matchCase){
            logEvent("new_main_activity_on_pause")
        }else{
            logEvent("old_main_activity_on_pause")
        }
        // isInitialized is false while paused and set back to true in onResume.
        LanguageConfig.isInitialized=false

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logEvent("app_resumed")
        if(LanguageConfig.matchCase){
            logEvent("new_main_activity_on_resume")
        }else{
            logEvent("old_main_activity_on_resume")
        }
        LanguageConfig.isInitialized=true
        // ACCESSIBILITY_ENABLED defaults to 0 here when the setting is missing.
        var accessibilityEnabled = 0
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )
        } catch (e: Settings.SettingNotFoundException) {
        }
        // Checks run in order and stop at the first hit: exact match in the colon-separated
        // enabled-services setting, then a substring check, then the AccessibilityManager's
        // enabled list.
        val colonSplitter = TextUtils.SimpleStringSplitter(':')

        // The touch translator stays on only while its accessibility service is enabled
        // and the overlay permission is granted
        var serviceEnabled = false
        if (accessibilityEnabled == 1) {
            // E.g. "a.b/a.b.X:pkg/pkg.RecognizeTextService" splits into two components, and the
            // second matches packageName/canonicalName ignoring case.
            val settingValue = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            val share = packageName + "/" + RecognizeTextService::class.java.canonicalName
            if (settingValue != null) {
                colonSplitter.setString(settingValue)
                while (colonSplitter.hasNext()) {
                    val component = colonSplitter.next()
                    if (component.equals(share, ignoreCase = true)) {
                        serviceEnabled = true
                        break
                    }
                }
            }
        }
        if (!serviceEnabled) {
            try {
                if (isAccessibilityServiceEnabled(this@MainActivity)) serviceEnabled = true
            } catch (ignore: Exception) {
            }
        }

        if (!serviceEnabled) {
            try {
                serviceEnabled = isRecognizeServiceRunning(this@MainActivity)
            } catch (ignore: Exception) {
            }
        }

        // Both conditions must hold to keep the translator; otherwise the preference is switched
        // off and the service is stopped.
        if (serviceEnabled && Settings.canDrawOverlays(applicationContext)) return
        prefs.setTouchTranslatorEnabled(false)
        stopService(Intent(this, TouchTranslatorService::class.java))
    }

    /** The language pair changed in a picker: the screens shown refresh their language labels. */
    fun onLanguageChanged() {
        // The two list jobs run in sequence inside one coroutine, then the child fragments of
        // every top-level fragment are notified; a fragment implementing both listener interfaces
        // gets both calls.
        lifecycleScope.launch {
            InitFirstLanguageListsCoroutine(this@MainActivity).invoke(this)
            InitSecondLanguageListsCoroutine(this@MainActivity).invoke(this)
            for (fragment in supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }) {
                (fragment as? listeners.DictionaryEventListener)?.onLanguageChanged()
                (fragment as? listeners.LanguageListener)?.onLanguageChanged()
            }
        }
    }

    fun logEvent(eventName: String) {
        // Events are logged on the main dispatcher within the activity's lifecycle scope, so
        // events still queued when the activity is destroyed are dropped.
        lifecycleScope.launch(Dispatchers.Main) {
            myFirebaseAnalytics.logEvent(
                eventName,
                null
            )
        }
    }


    /**
     * Case-sensitive substring check that accepts either the fully qualified service class or the
     * short ".RecognizeTextService" form after the package name.
     */
    fun isAccessibilityServiceEnabled(activity: MainActivity): Boolean {
        val settingValue = Settings.Secure.getString(
            activity.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        )
        return settingValue != null
                && (settingValue.contains(
            activity.packageName + "/" + RecognizeTextService::class.java.name,
            ignoreCase = false
        )
                || settingValue.contains(
            activity.packageName + "/" + ".RecognizeTextService",
            ignoreCase = false
        ))
    }

    /**
     * Returns true when an enabled accessibility service, for any feedback type, belongs to this
     * package and has the RecognizeTextService class name.
     */
    fun isRecognizeServiceRunning(activity: MainActivity): Boolean {
        val am = activity.getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        for (service in am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            val serviceInfo = service.resolveInfo.serviceInfo
            if (serviceInfo.packageName.equals(activity.packageName)) {
                if (serviceInfo.name.equals(RecognizeTextService::class.java.name)) {
                    return true
                }
            }
        }
        return false
    }

    /** The billing connection the paywalls buy through; set in onCreate. */
    var premiumCallbacks: BillingConnection? = null

    /** The rate-us screen's actions (this activity). */
    val rateUsCallbacks: MainActivity get() = this

    /** Opens the store listing (or its web page without a store app), then runs done. */
    fun rateUs(context: Context, done: () -> Unit) {
        logEvent("rate_us_clicked")
        try {
            // The market scheme opens a store app; without one, ActivityNotFoundException sends
            // the user to the web listing instead, and done runs in both cases.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
        }
        done()
    }

    fun noThanks(context: Context, done: () -> Unit) {
        logEvent("rate_us_no_thanks_clicked")
        done()
    }

    /** Navigates the app's nav host to a destination or action id (nothing when it is not valid from here). */
    fun navigateWithDefaultSettings(destinationId: Int) {
        // NavController throws IllegalArgumentException for an id that is unknown or not reachable
        // from the current destination; that case is ignored.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment? ?: return
        try {
            host.navController.navigate(destinationId)
        } catch (e: IllegalArgumentException) {
        }
    }

    /** Shows or hides the window's lottie animation; a hide is forced, or waits for the animation to end. */
    fun setLottieVisibility(shouldVisible: Boolean, force: Boolean) {
        val lottie = findViewById<LottieAnimationView?>(R.id.lottie) ?: return
        if (shouldVisible) {
            lottie.visibility = View.VISIBLE
            lottie.playAnimation()
        } else if (force || !lottie.isAnimating) {
            lottie.cancelAnimation()
            lottie.visibility = View.GONE
        }
    }

    /** The crop screen's retake: back to the capture screen. */
    fun doRestartCapture() {
        // popBackStack returns false when captureFragment is not on the back stack; in that case a
        // new capture screen is opened instead.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        if (!navController.popBackStack(R.id.captureFragment, false)) navController.navigate(R.id.captureFragment)
    }

    fun dismissLoadingDialog() {
        try {
            LoadingDialog.loadingDialog?.dismiss()
        } catch (e: IllegalArgumentException) {
        }
        // The reference is cleared even when dismiss throws.
        LoadingDialog.loadingDialog = null
    }

    companion object {
        @JvmField
        var overlayRequested: Boolean = false
        val sharedItems = ArrayList<Any>()
        /** The starting steps in the order they were shown, and how many step views were created. */
        val steps = ArrayList<String>()
        var stepCount = 0
        @JvmField
        var totalMemoryMb = 0
        var retryCount = 0
        /** Set while a screen asks the next tab change to skip its interstitial. */
        var skipInterstitial = false
        /** The screen height in pixels (the old home plays its entry animations on tall screens). */
        @JvmField
        var deviceHeight = 0
        /** Whether the app was opened through the splash screen; the old home clears it. */
        @JvmField
        var isLaunchedFromSplash = false
        /** Set when the old crop screen hands back to the main screen. */
        @JvmField
        var returnedFromCrop = false
        /** Set when the conversation history hands back to the screen that opened it. */
        @JvmField
        var returnedFromHistory = false
        /** Set while the floating permission guide (FloatingPermissionActivity) is showing. */
        @JvmField
        var isFloatingPermissionOpen = false
        /** Set once the brand premium screen's view is gone; cleared while it is resumed. */
        @JvmField
        var premiumScreenClosed = false
    }


    /**
     * The feature checks, product query and purchase restore run in sequence 100 ms apart, so the
     * first step runs about 100 ms after launch and the restore about 300 ms after.
     */
    fun startSetupTask() {
        lifecycleScope.launch {
            // An IllegalStateException from any feature check skips the remaining checks but not
            // the product query or the restore.
            try {
                delay(100L)
                BillingManager.isSubscriptionUpdateSupported()
                BillingManager.isSubscriptionSupported()
                BillingManager.isProductDetailsQuerySupported()
                BillingManager.isInAppItemsOnVRSupported()
                BillingManager.isPriceChangeConfirmationSupported()
            } catch (ignored: IllegalStateException) {
            }
            delay(100L)
            BillingManager.querySkuDetailsAsync()

            delay(100L)
            BillingManager.restorePurchases()
        }
    }

    fun startRefreshTask() {
        lifecycleScope.launch {
            forceRefreshTasks()
        }
    }

    /**
     * Builds a local list of tag-and-count pairs: on a pre-release build it holds ("preRelease",
     * 7), ("testBanner", 7) and ("main", 7), otherwise only ("main", 7).
     */
    private suspend fun forceRefreshTasks(){
        val retryIds = mutableListOf<Pair<String, Int>>()

        Mutex().withLock {
            if (AppUpdateUtils.isPreReleaseBuild()) {
                retryIds.add("preRelease" to 7)
                retryIds.add("testBanner" to 7)
            }

            retryIds.add("main" to 7)
        }

    }

}
