/*
 * When invoked as a coroutine, creates a NativeAdLoader for the activity and calls loadAd with the
 * native_id string and the tag "home".
 */
package app.onboarding

import ads4.NativeAdLoader
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.R
import kotlinx.coroutines.CoroutineScope

class HomeEventLambda(@JvmField val activity: FragmentActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val adLoader = NativeAdLoader(activity)
        adLoader.loadAd(activity.resources.getString(R.string.native_id), "home")
    }
}
