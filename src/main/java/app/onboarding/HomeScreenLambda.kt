/*
 * Does the same as HomeEventLambda: when invoked, it builds a NativeAdLoader for the activity and
 * loads with native_id and the tag "home".
 */
package app.onboarding

import ads4.NativeAdLoader
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.R
import kotlinx.coroutines.CoroutineScope

class HomeScreenLambda(@JvmField val activity: FragmentActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val adLoader = NativeAdLoader(activity)
        adLoader.loadAd(activity.resources.getString(R.string.native_id), "home")
    }
}
