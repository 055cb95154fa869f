/*
 * Runs after an interstitial ad or consent form, ignores its string argument, and navigates from
 * the conversation screen to the conversation history screen with the given bundle. Kind 0
 * navigates directly. Any other kind, when the time zone check passes, first drops every cached ad
 * held in AdState and resets their loaded flags.
 */
package app.conversation

import app.ads3.AdState
import android.os.Bundle
import app.ads.manager.TimeZoneChecker
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.mainConversation.MainConversationFragment
import navigation.navigate

class InterstitialCallback(
    private val fragment: MainConversationFragment,
    private val bundle: Bundle,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(interAdCallBack: String) {
        when (kind) {
            0 -> {
                fragment.navigate(R.id.mainConversationFragment,
                    R.id.action_mainConversationFragment_to_conversationHistoryFragment, bundle)
                return
            }
            else -> {
                if (TimeZoneChecker.containsRussiaTimeZone()) {
                    // Loaded flags are reset only for ads marked loaded, while native and banner
                    // references are cleared unconditionally.
                    if (AdState.isInterstitialLoaded) {
                        AdState.interstitialAd = null
                        AdState.isInterstitialLoaded = false
                    }
                    if (AdState.isRewardLoaded) {
                        AdState.rewardedAd = null
                        AdState.isRewardLoaded = false
                    }
                    AdState.nativeAd = null
                    AdState.bannerAd = null
                }
                fragment.navigate(R.id.mainConversationFragment,
                    R.id.action_mainConversationFragment_to_conversationHistoryFragment, bundle)
                return
            }
        }
    }
}
