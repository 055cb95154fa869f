/*
 * Shows an app-open ad by adding a new RelativeLayout to the activity's content view and handing
 * it, with bidToken, to the splash handler stored as the held ad's payload; bidToken must be
 * assigned before showAd runs.
 */
package ads.appopen

import ads.mediation.AppOpenAdBase
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler

class AppOpenAdAdapter(configuration:MediationAppOpenAdConfiguration,callback:MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>): AppOpenAdBase(configuration,callback) {
    /**
     * lateinit, so reading it in showAd before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bidToken:String
    override fun showAd(context: Context) {

        // Throws ClassCastException when the context is not an Activity; otherwise it smart-casts
        // context so its window can be used below.
        context as Activity
        // Returns without showing anything when no ad is held.
        val splashAd = splashAd ?: return
        val container = RelativeLayout(context)
        context.window.decorView.run{
            findViewById<ViewGroup>(android.R.id.content)
        }?.addView(container)
        (splashAd.payload as MBSplashHandler?)?.show(container,bidToken)
    }
}
