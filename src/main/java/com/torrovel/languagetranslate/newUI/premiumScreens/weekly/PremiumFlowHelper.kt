package com.torrovel.languagetranslate.newUI.premiumScreens.weekly

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import analytics.EventLogger
import app.billing.LogTag
import com.torrovel.languagetranslate.R

/** The weekly paywall's purchase and its way out. */
object PremiumFlowHelper {
    /** Opens the store's purchase sheet for the weekly product. */
    @JvmStatic
    fun startWeeklyPurchaseFlow(activity: FragmentActivity, fragment: Fragment, productId: String, analyticScope: String?, context: Context) {
        // A null analyticScope is written into the event name as the text "null", giving
        // "null_premium_purchase_started".
        EventLogger.logEvent(context, "${analyticScope}_premium_purchase_started")
        LogTag.launchPurchase(activity, productId, null, null)
    }

    /**
     * Leaves the paywall: opened at start-up (or asked to go on), it goes on to the main screen;
     * otherwise it returns to the screen that opened it.
     */
    @JvmStatic
    fun handlePremiumCloseButton(
        activity: FragmentActivity,
        context: Context,
        screenName: String?,
        isShowOnboarding: Boolean = false,
        isFromSplash: Boolean = false
    ) {
        EventLogger.logEvent(context, "${screenName}_premium_closed")
        // Without a NavHostFragment at nav_host, closing only logs the event and the paywall stays
        // open.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as? NavHostFragment ?: return
        val navController = host.navController
        if (isShowOnboarding || isFromSplash) {
            // This clears the back stack up to and including splashFragment, so Back on the main
            // screen does not return to the splash screen or the paywall.
            val options = NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
            // fromSplash is false when only isShowOnboarding led here.
            navController.navigate(R.id.mainFragment, bundleOf("fromSplash" to isFromSplash), options)
        } else {
            navController.popBackStack()
        }
    }
}
