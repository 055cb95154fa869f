package shopping

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.premiumScreens.shopping.ShoppingAroundFragment

/** The shopping-around screen's actions: 0 the back press leaves, 1 buys the lifetime product, 2 the cross shows the offer dialog. */
class ShoppingAroundListener(
    private val fragment: ShoppingAroundFragment,
    private val activity: FragmentActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 or 1 shows the offer dialog. Kinds 1 and 2 throw on the cast
        // unless the activity is a MainActivity.
        when (kind) {
            0 -> fragment.navigateBack()
            1 -> ShoppingAroundFragment.launchPurchase(fragment, activity as MainActivity)
            else -> ShoppingAroundFragment.showPremiumDialog(fragment, activity as MainActivity)
        }
    }
}
