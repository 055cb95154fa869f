package brandplan

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.premiumScreens.brand.BrandUserPlanFragment

/** Shows the brand plan screen's offer dialog shortly after the screen opens, if it is still shown. */
class DelayedShowRunnable(private val fragment: BrandUserPlanFragment, private val activity: FragmentActivity) : Runnable {
    override fun run() {
        // The delay may outlast the screen, so this skips when the fragment was removed, its views
        // are gone or the activity is finishing.
        if (!fragment.isAdded || fragment.binding == null || activity.isFinishing) return
        BrandUserPlanFragment.showPurchaseDialog(fragment, activity as MainActivity)
    }
}
