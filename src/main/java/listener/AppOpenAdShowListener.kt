package listener

import app.openad.AppOpenAdManager
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import logging.AdLogger

/** The shown app-open ad's events: once it closes it is used up, and the next one is requested. */
class AppOpenAdShowListener(private val manager: AppOpenAdManager, private val kind: Int) : AppOpenAdEventListener {
    override fun onAdShown() {
        AdLogger.log(manager, "Yandex AppOpenAd shown")
    }

    override fun onAdDismissed() {
        // Cleared first, so the used ad isn't offered while the next one loads.
        AppOpenAdManager.loadedAd = null
        manager.loadAd()
    }
}
