/*
 * Receives an ad size once the container has been measured, sets it on one of BannerAdManager's
 * two shared banner views and starts loading that view with the stored request. The which flag
 * picks the view; a view that is null is skipped.
 */
package ads2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

class AdSizeLoader(private val adRequest: AdRequest,
                   private val which: Int
) : (AdSize) -> Unit {
    override fun invoke(adSize: AdSize) {
        when (which) {
            EXIT_BANNER_FLAG -> {
                BannerAdManager.exitBannerAdView?.setAdSize(adSize)
                BannerAdManager.exitBannerAdView?.loadAd(adRequest)
            }
            BANNER_FLAG -> {
                BannerAdManager.bannerAdView?.setAdSize(adSize)
                BannerAdManager.bannerAdView?.loadAd(adRequest)
            }
            else -> {
                BannerAdManager.exitBannerAdView?.setAdSize(adSize)
                BannerAdManager.exitBannerAdView?.loadAd(adRequest)
            }

        }
    }

    companion object {
        const val EXIT_BANNER_FLAG = 0
        const val BANNER_FLAG = 1
    }
}
