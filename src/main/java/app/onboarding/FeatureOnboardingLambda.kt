/*
 * When invoked as a coroutine, creates a NativeAdLoader for the activity and passes it the
 * native_feature_onboarding string and the tag "feature_onboarding".
 */
package app.onboarding

import ads4.NativeAdLoader
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.R
import kotlinx.coroutines.CoroutineScope

class FeatureOnboardingLambda(@JvmField val activity: FragmentActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val adLoader = NativeAdLoader(activity)
        adLoader.loadAd(activity.resources.getString(R.string.native_feature_onboarding), "feature_onboarding")
    }
}
