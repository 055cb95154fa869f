package billing

import com.android.billingclient.api.BillingClient.ProductType
import com.funsol.iap.billing.model.ProductPriceInfo

/**
 * The subscription-change settings of a purchase flow (the kind says which); the companion finds
 * the price of a subscription offer among the products the store described.
 */
class ProductOfferBuilder(@JvmField val kind: Int) {
    companion object {
        /** The price of the offer of the given base plan (and offer id, or the base offer when null). */
        @JvmStatic
        fun getProductPriceInfo(basePlanId: String, offerId: String?): ProductPriceInfo? {
            for (details in BillingManager.productDetails()) {
                // Only subscription products have offers to match.
                if (details.productType != ProductType.SUBS) continue
                // A null offerId matches only the base offer, whose own offerId is null.
                val offer = details.subscriptionOfferDetails?.firstOrNull { it.basePlanId == basePlanId && it.offerId == offerId }
                    ?: continue
                // The price comes from the first pricing phase; an offer without phases is
                // skipped.
                val phase = offer.pricingPhases.pricingPhaseList.firstOrNull() ?: continue
                return ProductPriceInfo().apply {
                    title = details.title
                    type = details.productType
                    productId = details.productId
                    this.basePlanId = basePlanId
                    // A missing offer id is stored as an empty string.
                    this.offerId = offerId ?: ""
                    price = phase.formattedPrice
                    priceMicro = phase.priceAmountMicros
                    currencyCode = phase.priceCurrencyCode
                    duration = phase.billingPeriod
                }
            }
            return null
        }
    }
}
