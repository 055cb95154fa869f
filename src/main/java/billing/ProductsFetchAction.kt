/*
 * Starts the product-details query and the one-time purchase query side by side, and completes
 * each deferred when its own answer arrives, so anything awaiting both knows the first billing
 * data has been handled.
 */
package billing

import billingconnection.BillingConnection
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * The first step once the billing client is ready: the details of the listed products go to
 * BillingManager.productDetailsFlow (then [detailsDone]), the owned one-time purchases to
 * purchasesFlow (then [purchasesDone]). Each signal is sent whatever the store answers.
 */
class ProductsFetchAction(
    private val host: BillingConnection,
    private val detailsDone: CompletableDeferred<Unit>,
    private val purchasesDone: CompletableDeferred<Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = BillingManager.billingClient
        // Without a client, both signals complete at once, so nothing waiting on them hangs.
        if (client == null) {
            detailsDone.complete(Unit)
            purchasesDone.complete(Unit)
            return
        }
        // Subscription ids come first, then in-app ids, each list deduplicated, and one request
        // covers both types. For example, subs [y, y] and inapp [l] give two products.
        val products = BillingManager.SUBSCRIPTION_ID_LIST.value.distinct().map { product(it, ProductType.SUBS) } +
            BillingManager.INAPP_ID_LIST.value.distinct().map { product(it, ProductType.INAPP) }
        // An empty product list sends no request, and detailsDone completes right away.
        if (products.isEmpty()) {
            detailsDone.complete(Unit)
        } else {
            client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Replaces the flow with this answer alone, unlike querySkuDetailsAsync, which
                    // merges two answers.
                    BillingManager.productDetailsFlow.value = ArrayList<ProductDetails>(details)
                }
                detailsDone.complete(Unit)
            }
        }
        // Starts without waiting for the details answer, so the two callbacks may finish in either
        // order.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build()) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                BillingManager.purchasesFlow.value = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            }
            purchasesDone.complete(Unit)
        }
    }

    private fun product(id: String, type: String) =
        QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build()
}
