package callbacks

import com.torrovel.languagetranslate.newUI.premiumScreens.brand.BrandUserPlanFragment
import com.torrovel.languagetranslate.newUI.premiumScreens.shopping.ShoppingAroundFragment

/** "Continue with ads" on a paywall: 17 leaves the brand plan screen, 18 the shopping-around screen. */
class ServiceClickCallback(private val owner: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Other kinds do nothing, and the owner must be the fragment type that matches its kind.
        when (kind) {
            17 -> (owner as BrandUserPlanFragment).navigateBackOrHome()
            18 -> (owner as ShoppingAroundFragment).navigateBack()
        }
    }
}
