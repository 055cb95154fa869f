package N9

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.torrovel.languagetranslate.ui.home.HomeFragment

/** The home screen's exit banner (kind 5): the loading label goes once it loads; a failure hides the slot. */
class ExitAdListener(private val fragment: HomeFragment, private val kind: Int) : AdListener() {
    override fun onAdLoaded() {
        // Cleared in both callbacks, so the flag never stays set after a result.
        fragment.isExitBannerLoading = false
        fragment.exitAdBinding?.loadingTv?.visibility = View.GONE
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        fragment.isExitBannerLoading = false
        // The failed ad is dropped and the whole slot hidden, not only the label.
        fragment.exitBannerAd = null
        fragment.exitAdBinding?.adLayout?.visibility = View.GONE
    }
}
