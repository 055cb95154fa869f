package brandplan

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.newUI.premiumScreens.brand.BrandUserPlanFragment

/** Leaving the brand plan screen: 0 the back press, 1 the cross button. */
class ToggleAction(
    private val fragment: BrandUserPlanFragment,
    private val activity: FragmentActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Both kinds leave the same way, and neither kind nor activity changes that.
        fragment.navigateBackOrHome()
    }
}
