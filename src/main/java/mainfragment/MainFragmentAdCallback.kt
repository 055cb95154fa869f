/*
 * Serves as the result callback for ad, consent and in-app update calls made from MainFragment,
 * and the constructor's type chooses what invoke does with its single argument. Types 0 and 1 open
 * NewMoreFragment, and types 4 and 5 open a conversation screen, but only when
 * ActivityUtils.isAdResultSuccess accepts the String result. Before that, types 1, 3 and 5 drop
 * cached ads in AdState when TimeZoneChecker.containsRussiaTimeZone() is true. Types 2 and 3 fill
 * the fragment's ad placeholder. Any other type, including 6 from the secondary constructor,
 * expects a ResultStatus and starts the update flow through IntentSenderHelper.
 */
package mainfragment

import app.util2.AdLayoutUtils
import app.ads3.AdState
import android.content.IntentSender
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment
import com.torrovel.languagetranslate.newUI.main.MainFragment
import com.torrovel.languagetranslate.newUI.mainConversation.MainConversationFragment
import com.torrovel.languagetranslate.newUI.more.NewMoreFragment
import app.ui.helpers2.ClickTracker
import app.ads.manager.TimeZoneChecker
import updateflow.IntentSenderHelper
import updateflow.IntentSenderRequestHelper
import updateflow.ResultStatus
import updateflow.pendingIntent
import updateflow.status
import com.google.android.play.core.appupdate.AppUpdateManager
import utils.ActivityUtils

class MainFragmentAdCallback(val mainFragment: MainFragment, val type:Int):
    Function1<Any,Unit> {

    /**
     * Fixes type to 6 so invoke takes the update-status branch, and keeps the update manager that
     * starts the flow.
     */
    constructor(appUpdateManager: AppUpdateManager, mainFragment: MainFragment) : this(mainFragment, 6) {
        // IntentSenderHelper.manager is shared, so the launch in invoke uses the manager from the
        // most recently built update callback.
        IntentSenderHelper.manager = appUpdateManager
    }

    override fun invoke(p1: Any) {

        when(type) {

            0 -> {
                // Each branch casts the argument for its own type, so a caller passing the wrong
                // kind of value for the chosen type gets a ClassCastException.
                val adResult = p1 as String
                if (ActivityUtils.isAdResultSuccess(adResult)) {
                    mainFragment.openFragment(NewMoreFragment())
                }
            }

            1 -> {
                val adResult = p1 as String

                if  (TimeZoneChecker.containsRussiaTimeZone()) {
                    if (  AdState.interstitialLoaded) {
                        // The ad and its loaded flag are cleared together, so the flag never
                        // reports an ad that has been dropped. The banner has no flag and is
                        // cleared unconditionally.
                        AdState.interstitialAd = null
                        AdState.interstitialLoaded = false
                    }
                    AdState.bannerAd = null

                }

                if (ActivityUtils.isAdResultSuccess(adResult)) {
                    mainFragment.openFragment(NewMoreFragment())
                }
            }

            2 -> {

                p1 as String
                // Hands the placeholder and shimmer container ids to AdLayoutUtils; the String
                // argument is only type-checked.
                AdLayoutUtils.showAdInContainer(mainFragment,
                    R.id.flAdplaceholder,
                    R.id.shimmerViewContainer,

                )
            }

            3 -> {
                p1 as String
                if(TimeZoneChecker.containsRussiaTimeZone()) {
                    if (  AdState.interstitialLoaded) {
                        AdState.interstitialAd = null
                        AdState.interstitialLoaded = false
                    }
                    // Type 3 clears more than types 1 and 5 do: the native and app-open ads go as
                    // well, before the ad is shown.
                    if (  AdState.nativeLoaded) {
                        AdState.nativeAd = null
                        AdState.nativeLoaded = false
                    }
                    AdState.bannerAd = null
                    AdState.appOpenAd = null

                }

                AdLayoutUtils.showAdInContainer(mainFragment,
                    R.id.flAdplaceholder,
                    R.id.shimmerViewContainer,

                )
            }

            4 -> {
                val adResult = p1 as String
                if (ActivityUtils.isAdResultSuccess(adResult)) {
                    mainFragment.openFragment(
                        if (mainFragment.prefs().preferences.getBoolean("isStartNewConversationClicked", false))
                            InputConversationFragment()
                        else
                            MainConversationFragment()
                    )
                }

            }

            5 -> {
                val adResult = p1 as String

                if(TimeZoneChecker.containsRussiaTimeZone()){
                    if (AdState.interstitialLoaded) {
                        AdState.interstitialAd = null
                        AdState.interstitialLoaded = false
                    }
                    AdState.bannerAd = null
                }

                if (ActivityUtils.isAdResultSuccess(adResult)) {
                    mainFragment.openFragment(
                        if (mainFragment.prefs().preferences.getBoolean("isStartNewConversationClicked", false))
                            InputConversationFragment()
                        else
                            MainConversationFragment()
                    )
                }

            }

            else -> {
                val status = p1 as ResultStatus

                // Only a status of 2 continues; every other value is ignored without feedback.
                if(status.status == 2) {
                    // The request helper is reset here, and the result of a second reset() is
                    // passed into launchIntentSender.
                    IntentSenderRequestHelper.getInstance().reset()
                    val pendingIntent = status.pendingIntent
                    // With no pending intent, nothing is launched.
                    if(pendingIntent != null) {
                        try {
                            IntentSenderHelper.launchIntentSender(
                                status,
                                mainFragment.activityResultLauncher,  IntentSenderRequestHelper.getInstance().reset()
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            // A failed launch is printed and, when it carries a message, reported
                            // through ClickTracker. Errors from the reporting itself are
                            // swallowed, so invoke never throws from this path.
                            e.printStackTrace()

                            try {
                                e.message?.let { ClickTracker.trackError(mainFragment, it) }
                            } catch (e2: Exception) {
                            }
                        }
                    }
                }

            }
        }



    }



}
