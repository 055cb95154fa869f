/*
 * Holds the single billing client and the store state the rest of the app reads: the product id
 * lists to query, the fetched product details, and the owned subscriptions and one-time purchases.
 * Each is a MutableStateFlow, and readers take its latest value. The client must be set before any
 * feature check or query. The feature checks throw without it, while the two queries return
 * quietly. querySkuDetailsAsync fills productDetailsFlow, and restorePurchases refills both
 * purchase flows in turn before asking serviceAdapter to check the premium status.
 */
package billing

import app.adapter.ServiceAdapter
import app.dispatch.TaskDispatcher
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's one billing client and what it knows: the product ids to offer, their details, and
 * the purchases the store reports (subscriptions in productsFlow, one-time purchases apart).
 */
object BillingManager {
    /**
     * Subscription product ids read when details are queried; duplicates are dropped at query
     * time, not here.
     */
    @JvmField
    val SUBSCRIPTION_ID_LIST = MutableStateFlow<MutableList<String>>(ArrayList())

    /**
     * One-time product ids, queried with the INAPP product type.
     */
    @JvmField
    val INAPP_ID_LIST = MutableStateFlow<MutableList<String>>(ArrayList())

    /** Subscriptions the store reports as owned. */
    @JvmField
    val productsFlow = MutableStateFlow<List<Purchase>>(emptyList())

    /**
     * Holds only purchases in the PURCHASED state; each query filters out every other state before
     * storing.
     */
    @JvmField
    val purchasesFlow = MutableStateFlow<List<Purchase>>(emptyList())

    /**
     * The latest product details. Each BillingHelper collects this flow to refresh the shown
     * prices whenever a non-empty list arrives.
     */
    @JvmField
    val productDetailsFlow = MutableStateFlow<List<ProductDetails>>(emptyList())

    /**
     * Null until set. While null the queries do nothing, and the feature checks throw.
     */
    @JvmField
    var billingClient: BillingClient? = null

    @JvmField
    var isSetupEnabled = false

    /** Told of premium-status checks; MainActivity sets it. */
    @JvmField
    var serviceAdapter: ServiceAdapter? = null

    /** Told of billing errors; MainActivity sets it. */
    @JvmField
    var billingListener: TaskDispatcher? = null

    /**
     * Reads and writes serviceAdapter itself, so both names always hold the same listener.
     */
    var updateListener: ServiceAdapter?
        get() = serviceAdapter
        set(value) {
            serviceAdapter = value
        }

    /**
     * Reads and writes billingListener itself, so both names always hold the same listener.
     */
    var purchaseListener: TaskDispatcher?
        get() = billingListener
        set(value) {
            billingListener = value
        }

    /** One-time purchases the store reports as owned. */
    @JvmStatic
    fun purchases(): List<Purchase> = purchasesFlow.value

    @JvmStatic
    fun productDetails(): List<ProductDetails> = productDetailsFlow.value

    /**
     * Same value as productDetails(). Both read the flow's current value without waiting for a
     * query.
     */
    @JvmStatic
    fun productDetailsList(): List<ProductDetails> = productDetailsFlow.value

    /**
     * Any response code other than OK, including the unsupported-feature code, gives false. With
     * no client set, checkNotNull throws IllegalStateException with this message.
     */
    private fun isSupported(feature: String): Boolean =
        checkNotNull(billingClient) { "Billing client is not set up" }
            .isFeatureSupported(feature).responseCode == BillingClient.BillingResponseCode.OK

    @JvmStatic
    fun isSubscriptionUpdateSupported(): Boolean = isSupported(BillingClient.FeatureType.SUBSCRIPTIONS_UPDATE)

    @JvmStatic
    fun isSubscriptionSupported(): Boolean = isSupported(BillingClient.FeatureType.SUBSCRIPTIONS)

    @JvmStatic
    fun isProductDetailsQuerySupported(): Boolean = isSupported(BillingClient.FeatureType.PRODUCT_DETAILS)

    /**
     * The feature is passed as a raw string rather than a FeatureType constant, and the same OK
     * rule decides the result.
     */
    @JvmStatic
    fun isInAppItemsOnVRSupported(): Boolean = isSupported("inAppItemsOnVr")

    @JvmStatic
    fun isPriceChangeConfirmationSupported(): Boolean = isSupported("priceChangeConfirmation")

    /** Asks the store for the details of every listed subscription and one-time product. */
    @JvmStatic
    fun querySkuDetailsAsync() {
        val client = billingClient ?: return
        // Shared by both callbacks, so the second answer is added to the first instead of
        // replacing it. The lock guards it because the two callbacks may run on different threads.
        val found = ArrayList<ProductDetails>()
        // For example, subscription ids [a, a] and no in-app ids send one SUBS request for a, and
        // the INAPP pair is skipped.
        val lists = listOf(ProductType.SUBS to SUBSCRIPTION_ID_LIST.value, ProductType.INAPP to INAPP_ID_LIST.value)
        for ((type, ids) in lists) {
            if (ids.isEmpty()) continue
            val products = ids.distinct().map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
            // Each product type is a separate asynchronous request. A failed answer leaves the
            // details already published in place.
            client.queryProductDetailsAsync(params) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    synchronized(found) {
                        found.addAll(details)
                        // Publishes a copy, so readers never see the list grow when the other
                        // answer arrives.
                        productDetailsFlow.value = ArrayList(found)
                    }
                }
            }
        }
    }

    /** Reloads the owned subscriptions and one-time purchases, then has the premium status checked. */
    @JvmStatic
    fun restorePurchases() {
        val client = billingClient ?: return
        // The in-app query starts inside the subscription callback. The premium check at the end
        // therefore runs after both answers, even when either of them failed.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build()) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                productsFlow.value = list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            }
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build()) { inappResult, inapp ->
                if (inappResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchasesFlow.value = inapp.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                }
                serviceAdapter?.checkPremiumStatus()
            }
        }
    }
}
