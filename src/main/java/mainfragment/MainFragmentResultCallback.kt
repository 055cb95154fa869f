/*
 * Receives results for MainFragment through several callback interfaces, and type chooses the
 * branch in onResult. Type 0 handles the outcome of the in-app update flow and, on anything but
 * RESULT_OK, shows a non-cancelable dialog asking for the update. Other types read a permission
 * result map and track the notification-permission denial state in preferences. startUpdateIntent
 * launches an update sender on the fragment's activityResultLauncher. onNavigationItemSelected
 * drives the bottom tabs and creates MainFragmentAdCallback instances of types 0, 1, 4 and 5 for
 * the tabs that pass through an ad or consent step.
 */
package mainfragment

import activityresult.ActivityLaunchResult
import activityresult.ActivityResultListener
import activityresult.IntentSenderRequest
import alertdialog.DialogParams
import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.IntentSender
import callbacks.PermissionResultCallback
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.main.MainFragment
import purchase.DialogBuilderWrapper
import permissioncompat.PermissionHelper
import updates.ActivityResultCallback
import android.view.MenuItem
import ads3.InterstitialAdManager
import app.ads.manager.TimeZoneChecker
import app.ads3.AdState
import app.handlers.navigateTo
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import consent.ConsentHelper

class MainFragmentResultCallback(val mainFragment: MainFragment, val type:Int):
    PermissionResultCallback,
    ActivityResultCallback<Any>, ActivityResultListener, BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onResult(result: Any) {

        when(type) {
            0 -> {
                val result1 = result as ActivityLaunchResult
                // The update flow was cancelled or failed
                if (result1.resultCode != RESULT_OK) {
                    val builder = DialogBuilderWrapper(mainFragment.requireContext())
                    val title = mainFragment.resources.getString(R.string.app_update)
                    // The builder's params are cast to DialogParams and filled in place before
                    // create() is called; the cast throws if the builder holds another kind of
                    // params.
                    val params = builder.params as DialogParams
                    params.title = title
                    params.iconId = R.drawable.system_update
                    params.message = "Cool features and bug fixes are added in the new version. Update is required."
                    // cancelable is false, and the Ok button is handled by DialogButtonListener
                    // with type 0.
                    params.cancelable = false
                    val listener = DialogButtonListener(mainFragment, 0)
                    params.positiveButtonText = "Ok"
                    params.positiveButtonListener = listener
                    builder.create().show()
                }
            }

            else ->{
                val result1 = result as Map<*, *>
                val activity = mainFragment.activity
                if (activity is MainActivity) {

                    // Only an explicit false counts as denied; a map without the
                    // POST_NOTIFICATIONS key gives null and nothing happens. The whole branch also
                    // does nothing unless the host activity is MainActivity.
                    if (result1.get(Manifest.permission.POST_NOTIFICATIONS) == false ) {
                        if(!PermissionHelper.shouldShowRequestPermissionRationale(activity,
                                Manifest.permission.POST_NOTIFICATIONS)) {

                            // Worked sequence: a denial with rationale sets the flag to true and
                            // shows the dialog. The next denial without rationale sees true, shows
                            // the dialog and resets the flag to false. A further denial sees false
                            // and opens the app settings.
                            if(!mainFragment.prefs().preferences.getBoolean("isPostNotificationPermissionPermanentDenied",false)) {
                                mainFragment.openAppSettings()
                            } else {
                                mainFragment.showPermissionDialog()
                            }
                            // The flag is reset after either choice, so it only remembers a
                            // rationale-style denial until the next denial without rationale.
                            mainFragment.prefs().preferences.edit().putBoolean("isPostNotificationPermissionPermanentDenied",false).apply()

                        } else {
                            mainFragment.prefs().preferences.edit().putBoolean("isPostNotificationPermissionPermanentDenied",true).apply()
                            mainFragment.showPermissionDialog()
                        }

                    }
                }

            }
        }

    }

    override fun startUpdateIntent(intentSender: IntentSender) {
        // Uses the same activityResultLauncher that MainFragmentAdCallback's update branch hands
        // to IntentSenderHelper.
        mainFragment.activityResultLauncher.launch(IntentSenderRequest(intentSender, null, 0, 0))
    }


    /**
     * Type 3: the main screen's bottom tabs. Home and capture open at once; conversation and more
     * go through the interstitial step first. Returns whether the tab is selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment = mainFragment
        when (item.itemId) {
            R.id.home -> {
                (fragment.requireActivity() as MainActivity).logEvent("home_clicked_new")
                fragment.openFragment(NewHomeFragment())
                // Home opens its fragment before clearing the ads, while capture clears them
                // before navigating.
                clearRegionAds()
            }
            R.id.conversation -> {
                val activity = fragment.activity
                // When the host is not MainActivity or the fragment is not the current
                // destination, nothing runs, but the tab is still reported as selected.
                if (activity is MainActivity && fragment.isCurrentDestination(R.id.mainFragment)) {
                    activity.logEvent("home_conversation_clicked_new")
                    // Without skipInterstitial, the interstitial runs with callback type 4, which
                    // opens the screen only on success. With skipInterstitial, consent is
                    // requested with type 5, which also clears the region ads itself.
                    if (!MainActivity.skipInterstitial) {
                        InterstitialAdManager.showAd(activity, activity.getString(R.string.inner_interstitial), "home", false, MainFragmentAdCallback(fragment, 4))
                    } else {
                        ConsentHelper.requestConsent(activity, false, MainFragmentAdCallback(fragment, 5))
                    }
                }
            }
            R.id.capture -> {
                (fragment.requireActivity() as MainActivity).logEvent("home_capture_clicked_new")
                clearRegionAds()
                fragment.navigateTo(R.id.mainFragment, R.id.action_mainFragment_to_captureFragment)
            }
            R.id.more -> {
                val activity = fragment.activity
                if (activity is MainActivity && fragment.isCurrentDestination(R.id.mainFragment)) {
                    activity.logEvent("home_more_clicked_new")
                    if (!MainActivity.skipInterstitial) {
                        // Same pattern as the conversation tab: type 0 after the interstitial and
                        // type 1 after consent, both leading to NewMoreFragment on success.
                        InterstitialAdManager.showAd(activity, activity.getString(R.string.inner_interstitial), "home", false, MainFragmentAdCallback(fragment, 0))
                    } else {
                        ConsentHelper.requestConsent(activity, false, MainFragmentAdCallback(fragment, 1))
                    }
                }
            }
            else -> return false
        }
        // Each of the four handled ids returns true; any other id has already returned false
        // through the else branch.
        return true
    }

    /** In the regions with their own ad network, the cached ads are dropped on a tab change. */
    private fun clearRegionAds() {
        // Mirrors the clearing done in MainFragmentAdCallback types 1 and 5; the banner is dropped
        // even when no interstitial was loaded.
        if (TimeZoneChecker.containsRussiaTimeZone()) {
            if (AdState.interstitialLoaded) {
                AdState.interstitialAd = null
                AdState.interstitialLoaded = false
            }
            AdState.bannerAd = null
        }
    }
}
