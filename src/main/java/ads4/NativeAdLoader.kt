/*
 * Loads AdMob native ads either straight into a screen's slot or as one shared preload. The slot
 * path, loadInto, shows the loading frame and builds an AdLoader. Its native-ad callback stores
 * the ad in cachedAd and fills the template. Its SlotListener hides the slot on failure and
 * forwards each event to an optional next listener and result callback. The preload path,
 * requestNativeAd, only fills cachedAd. Both paths share the static cachedAd and isLoading across
 * all instances, and most public overloads are aliases of these entry points.
 */
package ads4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.callbacks.AdListenerWrapper
import app.languageselection.AdLoadCallback
import app.util2.AdLayoutUtils
import callbacks3.AdEventListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import logging.AdLogger

/**
 * Loads native ads: either into a screen's slot (NativeAdConfig), showing the template on success
 * and hiding the slot on failure, or as a preload kept in [cachedAd] for the next screen.
 */
class NativeAdLoader(val activity: Context?) {

    /**
     * With no context, loadInto uses the ad view's context, while requestNativeAd returns without
     * loading.
     */
    constructor() : this(null as Context?)

    constructor(fragment: Fragment) : this(fragment.activity as Context?)

    companion object {
        /** The last preloaded ad, taken by the screen that shows it. */
        @JvmStatic
        var cachedAd: NativeAd? = null

        @JvmStatic
        var isLoading = false

        // This alias and the one below read and write the same backing fields as cachedAd and
        // isLoading.
        @JvmStatic
        var loadedAd: NativeAd?
            get() = cachedAd
            set(value) {
                cachedAd = value
            }

        @JvmStatic
        var loading: Boolean
            get() = isLoading
            // Both isLoading and loading would have a JVM setter named setLoading, so this one is
            // renamed to avoid a clashing signature.
            @JvmName("setLoadingAlias") set(value) {
                isLoading = value
            }

        @JvmStatic
        fun load(context: Context?, config: NativeAdConfig, nativeAd: NativeAd) {
            NativeAdLoader(context).populateAd(nativeAd, config)
        }
    }

    /** Passes every event on to next; a failed load first hides the slot. */
    private inner class SlotListener(
        private val config: NativeAdConfig,
        private val next: AdListener?,
        private val onResult: ((Boolean, NativeAd?) -> Unit)?
    ) : AdListener() {
        /**
         * Set by the native-ad callback in loadInto; onResult receives whatever this holds when
         * onAdLoaded runs.
         */
        var ad: NativeAd? = null

        override fun onAdLoaded() {
            next?.onAdLoaded()
            onResult?.invoke(true, ad)
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            AdLogger.log(this@NativeAdLoader, "native ad failed to load: ${adError.message}")
            // GONE rather than INVISIBLE, so an empty slot takes no space.
            config.loadingAdFrame.visibility = View.GONE
            config.nativeAdView.visibility = View.GONE
            next?.onAdFailedToLoad(adError)
            onResult?.invoke(false, null)
        }

        override fun onAdImpression() {
            next?.onAdImpression()
        }

        override fun onAdClicked() {
            next?.onAdClicked()
        }
    }

    private fun loadInto(config: NativeAdConfig, next: AdListener?, onResult: ((Boolean, NativeAd?) -> Unit)?) {
        // The explicit context is preferred; otherwise the slot view's own context is used.
        val context = activity ?: config.nativeAdView.context
        config.nativeAdView.visibility = View.VISIBLE
        config.loadingAdFrame.visibility = View.VISIBLE
        // Only the result callbacks of loadNativeAd and load(config, onResult) clear this flag
        // again.
        isLoading = true
        val listener = SlotListener(config, next, onResult)
        AdLoader.Builder(context, config.adUnitId)
            .forNativeAd { ad ->
                listener.ad = ad
                // Slot ads also fill cachedAd, so a later requestNativeAd sees an ad cached and
                // does nothing.
                cachedAd = ad
                populateAd(ad, config)
            }
            .withAdListener(listener)
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Loads into the slot; the screen name tags the analytics events of the load. */
    fun loadAdForScreen(screenName: String, config: NativeAdConfig) {
        loadInto(config, AdEventListener(3, screenName, this), null)
    }

    fun loadAd(screenName: String, config: NativeAdConfig) = loadAdForScreen(screenName, config)

    fun load(screenName: String, config: NativeAdConfig) = loadAdForScreen(screenName, config)

    fun loadNativeAd(screenType: String, config: NativeAdConfig) = loadAdForScreen(screenType, config)

    fun loadAd(config: NativeAdConfig, adLoadCallback: AdLoadCallback) {
        loadInto(config, AdListenerWrapper(adLoadCallback, 2), null)
    }

    fun loadAd2(config: NativeAdConfig, adLoadCallback: AdLoadCallback) = loadAd(config, adLoadCallback)

    fun loadNativeAd(config: NativeAdConfig, callback: (Any?, Any?) -> Any?) {
        // The callback gets (true, ad) after a load, or (false, null) after a failure.
        loadInto(config, null) { loaded, ad ->
            isLoading = false
            callback(loaded, ad)
        }
    }

    fun load(config: NativeAdConfig, onResult: (Boolean) -> Unit = {}) {
        loadInto(config, null) { loaded, _ ->
            isLoading = false
            onResult(loaded)
        }
    }

    fun loadAd2(config: NativeAdConfig, onResult: (Boolean) -> Unit) = load(config, onResult)

    fun loadAndShow(config: NativeAdConfig, onResult: (Boolean) -> Unit) = load(config, onResult)

    /** Preloads one ad into [cachedAd]; no request starts while one is cached or in flight. */
    fun requestNativeAd(adUnitId: String, placement: String) {
        val context = activity ?: return
        // Example: a preload in flight, or a slot ad already cached, makes this call return before
        // any request.
        if (isLoading || cachedAd != null) return
        isLoading = true
        AdLogger.log(this, "native preload for $placement")
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad -> cachedAd = ad }
            .withAdListener(AdListenerWrapper(adUnitId, 3))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun preload(adUnitId: String, placement: String) = requestNativeAd(adUnitId, placement)

    fun loadAd(adUnitId: String, placement: String) = requestNativeAd(adUnitId, placement)

    /** Shows ad in the slot's template for its size. */
    fun populateAd(nativeAd: NativeAd, config: NativeAdConfig) {
        val template = with(AdLayoutUtils.Companion) { config.adFrame.inflateAdLayout(config.adSizeType) }
        // If the template holds no NativeAdView, the ad is not attached, but the template is still
        // shown.
        findNativeAdView(template)?.setNativeAd(nativeAd)
        // Clearing first replaces any earlier template instead of stacking templates.
        config.adFrame.removeAllViews()
        config.adFrame.addView(template)
        config.loadingAdFrame.visibility = View.GONE
        config.adFrame.visibility = View.VISIBLE
        config.nativeAdView.visibility = View.VISIBLE
    }

    /**
     * Depth-first search that returns the first NativeAdView in child order, or null.
     */
    private fun findNativeAdView(view: View): NativeAdView? {
        if (view is NativeAdView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findNativeAdView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
