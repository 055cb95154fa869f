/*
 * Waits half a second and then, only when hosted by MainActivity, may show an interstitial, and
 * either configures a native ad or hides its container. The interstitial is shown only when
 * LanguageConfig.analyticsEnabled is set and MainActivity.overlayRequested is not. The flag is
 * then reset to false whatever happened, so one request suppresses the interstitial for a single
 * load. Native ad styling is taken from LanguageConfig values and resource colors.
 */
package app.languageselection

import ads3.InterstitialAdManager
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import android.graphics.Color
import android.view.View.GONE
import androidx.core.content.ContextCompat
import app.language3.LanguageConfig
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.languageSelection.LanguageSelectionFragment
import kotlinx.coroutines.delay
import utils.ActivityUtils

class LanguageSelectionAdLoader(
    private val fragment: LanguageSelectionFragment
) {

    suspend fun load() {
        // After this suspension the fragment may have been detached, so the activity is read
        // afterwards and a null ends load with no effect.
        delay(500)
        val activity = fragment.activity ?: return
        if (activity is MainActivity) {
            run {
                // Wrapping this in run lets return@run skip only the interstitial, while the code
                // after the block still runs.
                if (!LanguageConfig.analyticsEnabled || MainActivity.overlayRequested) {
                    return@run
                }
                InterstitialAdManager.showAd(
                    activity = activity,
                    dismissCallback = InterstitialAdEventHandler(activity, 0)
                )
            }

            MainActivity.overlayRequested = false
            val context = fragment.activity ?: return
            // Native ads are switched off in this build, so the container is always hidden
            val shouldLoadNative =
                false &&
                ActivityUtils.isActivityReady(context) &&
                LanguageConfig.bookmarkEnabled

            if (shouldLoadNative) {
                // The native ad is configured only while the fragment is still attached.
                if (fragment.isAdded) {
                    val adContainer = fragment.binding!!.nativeAdContainer.adFrame
                    val adLoadingContainer = fragment.binding!!.nativeAdContainer.loadingAdFrame
                    val adLabel =
                        context.getString(R.string.ad_choice_text)

                    // adType 0 maps to SEVEN_A and 1 maps to SEVEN_B; any other value falls back
                    // to SEVEN_A.
                    val adSizeType = when (LanguageConfig.adType) {
                        0 -> AdSizeType.SEVEN_A
                        1 -> AdSizeType.SEVEN_B
                        else -> AdSizeType.SEVEN_A
                    }

                    // In the color fields below, surfaceColor has its double-quote characters
                    // stripped before parsing, so a value stored as a quoted string such as
                    // "\"#FFFFFF\"" still parses.
                    val adConfig = NativeAdConfig(
                        nativeAdView = fragment.binding!!.nativeAdContainer,
                        adFrame = adContainer,
                        loadingAdFrame = adLoadingContainer,
                        adSizeType = adSizeType,
                        adUnitId = adLabel,
                        backgroundColor = ContextCompat.getColor(
                            context,
                            R.color.atomic_tangerine
                        ),
                        headlineColor = ContextCompat.getColor(
                            context,
                            R.color.white
                        ),
                        bodyColor = ContextCompat.getColor(
                            context,
                            R.color.white
                        ),
                        ctaCornerRadius = LanguageConfig.shimmerDuration.toFloat(),
                        ctaColor = TranslationFragment.parseColor(LanguageConfig.highlightColor),
                        ctaTextColor = Color.parseColor(LanguageConfig.surfaceColor.replace("\"","")),

                    )
                    NativeAdLoader(context).loadAd2(adConfig, AdLoadCallback(19))
                }
            } else {
                // Whenever native loading is off, this hide runs on every call where the activity
                // is MainActivity.
                fragment.binding!!.nativeAdContainer.visibility = GONE
            }
        }
    }
}
