/*
 * Fills the offline-languages screen's ad slot with either a banner or a native ad, chosen by
 * TimeZoneChecker.containsRussiaTimeZone(). Only one of the two containers is left visible. Each
 * branch loads only when its target view has no children, so calling loadAds again on the same
 * binding does not add a second ad. Nothing happens while the fragment's binding is null.
 */
package app.offline.ui

import ads4.AdSizeType
import ads4.NativeAdLoader
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.ads.manager.TimeZoneChecker
import app.callbacks.CallbackDispatcher
import app.language3.LanguageConfig
import app.ads3.AdState
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment

fun loadAds(fragment: NewOfflineLanguagesFragment, activity: FragmentActivity) {
    fragment.binding?.let { binding ->
        val panelTextView = TimeZoneChecker.containsRussiaTimeZone()
        val bannerAdView = binding.nativeAdContainer
        val adView = binding.labelView
        val bannerAdsContainerLayout = adView.root

        // In this branch the fragment is assigned as AdState.listener before loadBanner is called.
        if (panelTextView) {
            bannerAdsContainerLayout.isVisible = true
            bannerAdView.isVisible = false
            AdState.listener = fragment
            adView.yandexAdContainerView.run {
                if (childCount == 0) {
                    AdState.loadBanner(
                        activity,
                        this,
                        CallbackDispatcher(25)
                    )
                }
            }
        } else {
            bannerAdsContainerLayout.isVisible = false
            bannerAdView.isVisible = true
            bannerAdView.run {
                if (adFrame.childCount == 0) {
                    // fragment.activity is read again here and may be null once the fragment is
                    // detached, unlike the activity parameter.
                    fragment.activity?.let { ctx ->
                        if (fragment.binding != null) {
                            if (LanguageConfig.quickStart) {
                                // SEVEN_B is used only when disabledColor equals the string "1";
                                // any other value gives SEVEN_A.
                                val adRequest = fragment.createNativeAdConfig(
                                    ctx,
                                    ctx.getString(R.string.native_language_selection),
                                    if (LanguageConfig.disabledColor == "1") AdSizeType.SEVEN_B else AdSizeType.SEVEN_A
                                )
                                // A null config skips the load, which leaves the native container
                                // visible but empty.
                                if (adRequest != null) {
                                    NativeAdLoader(ctx).loadAdForScreen(
                                        "new_offline_languages", adRequest
                                    )
                                }
                            } else {
                                // With quickStart off, no native ad is requested and the container
                                // is hidden instead.
                                val bannerAdView1 = binding.nativeAdContainer
                                bannerAdView1.isVisible = false

                            }
                        }
                    }
                }
            }
        }
    }
}
