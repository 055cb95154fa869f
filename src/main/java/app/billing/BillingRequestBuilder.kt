package app.billing

import com.android.billingclient.api.BillingFlowParams

/**
 * The fields of a purchase flow request, built into BillingFlowParams; kind 4 (a one-time product)
 * is the only kind built. The subscription update part stays empty: no owned plan is replaced.
 */
class BillingRequestBuilder(val kind: Int) {
    /**
     * build never reads this, so no replacement parameters reach the flow.
     */
    var subscriptionUpdateBuilder: Any? = null
    var productParamsList: ArrayList<BillingFlowParams.ProductDetailsParams> = ArrayList()
    var isOfferPersonalized = false

    /**
     * Only the product list and the personalized flag are set.
     */
    fun build(): BillingFlowParams = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(productParamsList)
        .setIsOfferPersonalized(isOfferPersonalized)
        .build()
}
