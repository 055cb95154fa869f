package billing

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.billing.LogTag
import brandplan.PriceCallback
import com.funsol.iap.billing.model.ProductPriceInfo
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * The paywalls' view of the store: prices of products, base plans and offers from the details the
 * billing client fetched, the lifetime purchase, and [callback], told whenever new details arrive.
 * Without a store every price is null and nothing can be bought.
 */
class BillingHelper(activity: FragmentActivity) {
    init {
        // One watcher per activity hands each new list of product details to the current callback.
        if (watchedActivity?.get() !== activity) {
            // The reference is weak, so a finished activity can be collected; a different activity
            // starts its own collector.
            watchedActivity = WeakReference(activity)
            // The collector runs until the activity is destroyed, when lifecycleScope cancels it.
            activity.lifecycleScope.launch {
                // Empty lists are skipped. callback is read at each emission, so the paywall shown
                // at that moment is updated.
                BillingManager.productDetailsFlow.collect { if (it.isNotEmpty()) callback?.invoke() }
            }
        }
    }

    /** The price of the product, base plan or offer with this id, or null while it is unknown. */
    fun getProductInfo(id: String): ProductPriceInfo? {
        for (details in BillingManager.productDetails()) {
            // A product id match returns the price with no base plan or offer.
            if (details.productId == id) return LogTag.priceInfo(id, null, null)
            val offers = details.subscriptionOfferDetails ?: continue
            // A base plan id matches that plan's base offer (the one with no offerId) before any
            // offer id is tried. The first matching product wins.
            val plan = offers.firstOrNull { it.basePlanId == id && it.offerId == null }
                ?: offers.firstOrNull { it.offerId == id } ?: continue
            return LogTag.priceInfo(details.productId, plan.basePlanId, plan.offerId)
        }
        // Null when no details have arrived yet or no id matches.
        return null
    }

    /** The lifetime product's price. */
    fun getPriceInfo(): ProductPriceInfo? = getProductInfo(LIFETIME_PRODUCT)

    /** The offer dialogs sell the lifetime product. */
    fun getPrimaryProductInfo(): ProductPriceInfo? = getPriceInfo()

    companion object {
        // Both the lifetime price and purchases use this id.
        const val LIFETIME_PRODUCT = "translator_lifetime"

        /** The shown paywall's price updater. */
        @JvmField
        var callback: PriceCallback? = null

        private var watchedActivity: WeakReference<FragmentActivity>? = null

        /** Opens the store's purchase sheet for the lifetime product. */
        @JvmStatic
        fun purchase(helper: BillingHelper, activity: Activity) =
            LogTag.launchPurchase(activity, LIFETIME_PRODUCT, null, null)
    }
}
