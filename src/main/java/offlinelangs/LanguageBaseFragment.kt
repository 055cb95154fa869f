package offlinelangs

import app.prefs.AppPreferences
import base.BaseFragment
import com.torrovel.languagetranslate.common.app.MyApplication
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment

/** Base of the offline languages screen: injects its model manager. */
open class LanguageBaseFragment : BaseFragment() {
    private var injected = false

    override fun inject() {
        // inject may be called more than once; the flag makes only the first call fetch a model
        // manager.
        if (injected) return
        // The flag is set even when this is not a NewOfflineLanguagesFragment, which then gets
        // nothing injected.
        injected = true
        (this as? NewOfflineLanguagesFragment)?.remoteModelManager = MyApplication.getInstance().appComponent.remoteModelProvider.get()
    }

    /** The stored purchase state; isSubscribed() is false until a purchase is recorded. */
    fun getSubscriptionState(): AppPreferences = preferences
}
