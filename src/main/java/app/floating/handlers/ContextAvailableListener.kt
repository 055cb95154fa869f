package app.floating.handlers

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import com.torrovel.languagetranslate.common.app.MyApplication

/** Fills the floating widget's injected fields (kind 0) as soon as it has a context, before onCreate. */
class ContextAvailableListener(private val activity: FloatingWidgetActivity, private val kind: Int) : OnContextAvailableListener {
    /**
     * Runs before onCreate, so onCreate can read prefs and firebaseAnalytics. Both come from the
     * application's component providers.
     */
    override fun onContextAvailable(context: Context) {
        val component = MyApplication.getInstance().appComponent
        activity.prefs = component.preferencesProvider.get()
        activity.firebaseAnalytics = component.analyticsProvider.get()
    }
}
