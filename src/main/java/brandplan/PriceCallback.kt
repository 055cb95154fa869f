package brandplan

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import billing.BillingHelper
import com.torrovel.languagetranslate.newUI.premiumScreens.brand.BrandUserPlanFragment
import com.torrovel.languagetranslate.newUI.premiumScreens.shopping.ShoppingAroundFragment

/**
 * Fills a paywall's price labels from the store's current details: kind 0 the brand plan screen
 * (yearly, monthly and monthly offer), 2 the shopping-around screen (lifetime). A screen without
 * its views does nothing.
 */
class PriceCallback(private val kind: Int, private val activity: FragmentActivity, private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        // This may run after the screen closed, and a detached fragment has no views to fill.
        if (!fragment.isAdded) return
        val helper = BillingHelper(activity)
        // Kinds other than 0 and 2 do nothing.
        when (kind) {
            0 -> {
                val binding = (fragment as BrandUserPlanFragment).binding ?: return
                // A product that is not known yet gives null, which empties the label.
                binding.tvAnnually.text = helper.getProductInfo("newbaseplanyearly")?.price
                binding.tvMonthlyOlder.text = helper.getProductInfo("newbaseplannmonthly")?.price
                binding.tvMonthlyOffer.text = helper.getProductInfo("baseplanmonthlyoffer")?.price
            }
            2 -> {
                val binding = (fragment as ShoppingAroundFragment).binding ?: return
                binding.tvLifeTime.text = helper.getPriceInfo()?.price
            }
        }
    }
}
