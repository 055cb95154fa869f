package billingapi

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

/** Builds the product part of a purchase flow (BillingFlowParams.ProductDetailsParams); kind 0 is the only kind built. */
class ParamsBuilder(kind: Int, flag: Boolean) {
    /**
     * One builder per instance, so each build() reflects the last product details set on it.
     */
    private val builder = BillingFlowParams.ProductDetailsParams.newBuilder()

    /**
     * Returns this so calls chain, e.g. ParamsBuilder(0, false).setProductDetails(d).build().
     */
    fun setProductDetails(productDetails: ProductDetails): ParamsBuilder {
        builder.setProductDetails(productDetails)
        return this
    }

    fun build(): BillingFlowParams.ProductDetailsParams = builder.build()
}
