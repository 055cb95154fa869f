package app.billing

import android.app.Activity
import android.content.Context
import android.widget.Toast
import billing.BillingManager
import billingstate.BillingState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.funsol.iap.billing.model.ErrorType
import com.funsol.iap.billing.model.ProductPriceInfo
import com.torrovel.languagetranslate.R
import logging.BillingLogger

/**
 * The subscription plans of the paywalls and their purchase. Prices and offers come from the
 * product details the billing client fetched; without them (no store) a price reads "" and a
 * purchase reports the product as unavailable.
 */
object LogTag {
    const val tag = "BillingHelper"

    /** Plan number -> product id, base plan id and offer id (null: the base plan itself). */
    private val plans = mapOf(
        1 to Triple("translator_monthly_new", "newbaseplannmonthly", null),
        2 to Triple("translator_monthly_new", "newbaseplannmonthly", "monthly-sub-offer"),
        3 to Triple("translator_6month", "baseplan6month", null),
        5 to Triple("translator_yearly_new", "newbaseplanyearly", null)
    )

    /**
     * Null when the product is not among the fetched details, e.g. with no store.
     */
    private fun details(productId: String): ProductDetails? =
        BillingManager.productDetails().firstOrNull { it.productId == productId }

    /**
     * A null offerId matches only an offer without an id, the base plan itself; a null basePlanId
     * matches any plan.
     */
    private fun offer(productId: String, basePlanId: String?, offerId: String?): ProductDetails.SubscriptionOfferDetails? =
        details(productId)?.subscriptionOfferDetails?.firstOrNull {
            (basePlanId == null || it.basePlanId == basePlanId) && it.offerId == offerId
        }

    /** The price of a product's plan (or of the one-time product), as the store formats it. */
    @JvmStatic
    fun priceInfo(productId: String, basePlanId: String?, offerId: String?): ProductPriceInfo? {
        val details = details(productId) ?: return null
        val info = ProductPriceInfo()
        info.title = details.title
        info.type = details.productType
        info.productId = productId
        // One-time products have a single price and no plans.
        if (details.productType == BillingClient.ProductType.INAPP) {
            val oneTime = details.oneTimePurchaseOfferDetails ?: return null
            info.price = oneTime.formattedPrice
            info.priceMicro = oneTime.priceAmountMicros
            info.currencyCode = oneTime.priceCurrencyCode
            // Stands in for a billing period, which one-time products lack.
            info.duration = "lifeTime"
            return info
        }
        // Falls back to the plan's first offer when the requested one is absent, so a price still
        // shows.
        val subscription = offer(productId, basePlanId, offerId)
            ?: details.subscriptionOfferDetails?.firstOrNull { basePlanId == null || it.basePlanId == basePlanId }
            ?: return null
        // The last pricing phase is the recurring price, after any free or discounted intro
        // phases.
        val phase = subscription.pricingPhases.pricingPhaseList.lastOrNull() ?: return null
        info.basePlanId = subscription.basePlanId
        // Empty rather than null for the base plan itself.
        info.offerId = subscription.offerId ?: ""
        info.price = phase.formattedPrice
        info.priceMicro = phase.priceAmountMicros
        info.currencyCode = phase.priceCurrencyCode
        // An ISO 8601 period such as P1M.
        info.duration = phase.billingPeriod
        return info
    }

    @JvmStatic
    fun getOneMonthPrice(context: Context): String = priceInfo("translator_monthly_new", "newbaseplannmonthly", null)?.price ?: ""

    @JvmStatic
    fun getTwelveMonthPrice(context: Context): String = priceInfo("translator_yearly_new", "newbaseplanyearly", null)?.price ?: ""

    /**
     * True only once the fetched details include that offer.
     */
    @JvmStatic
    fun isOfferAvailable(context: Context): Boolean = offer("translator_monthly_new", "newbaseplannmonthly", "monthly-sub-offer") != null

    /** Opens the store's purchase sheet for plan number plan (1 monthly, 2 monthly offer, 3 six months, 5 yearly). */
    @JvmStatic
    fun launchPurchase(activity: Activity, plan: Int) {
        // Unknown plan numbers, such as 4, do nothing.
        val (productId, basePlanId, offerId) = plans[plan] ?: return
        launchPurchase(activity, productId, basePlanId, offerId)
    }

    /** Opens the purchase sheet for a product; one-time products need no plan. */
    @JvmStatic
    fun launchPurchase(activity: Activity, productId: String, basePlanId: String?, offerId: String?) {
        val client = BillingManager.billingClient
        val details = details(productId)
        // Without a ready client and fetched details, the listener gets PRODUCT_NOT_EXIST and a
        // toast shows instead of the sheet.
        if (client == null || !client.isReady || details == null) {
            BillingLogger.log("Product $productId is not available for purchase")
            BillingState.listener?.onError(ErrorType.PRODUCT_NOT_EXIST)
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        if (details.productType == BillingClient.ProductType.SUBS) {
            // Subscriptions need an offer token; falls back to the first offer, and with no offer
            // at all nothing opens.
            val token = (offer(productId, basePlanId, offerId) ?: details.subscriptionOfferDetails?.firstOrNull())?.offerToken ?: return
            params.setOfferToken(token)
        }
        val flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        val result = client.launchBillingFlow(activity, flow)
        // Only the launch response code is known here, not the purchase outcome.
        BillingLogger.log("Billing flow for $productId: ${result.responseCode}")
    }
}
