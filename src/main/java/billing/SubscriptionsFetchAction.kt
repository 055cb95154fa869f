/*
 * Queries the owned subscriptions once and keeps only those in the PURCHASED state. It completes
 * the deferred on every path, so a waiter can always go on.
 */
package billing

import billingconnection.BillingConnection
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** The owned subscriptions go to BillingManager.productsFlow; [done] is sent whatever the store answers. */
class SubscriptionsFetchAction(
    private val host: BillingConnection,
    private val done: CompletableDeferred<Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = BillingManager.billingClient
        // No client means no query, and the signal is sent at once.
        if (client == null) {
            done.complete(Unit)
            return
        }
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build()) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // A failed answer leaves the earlier list unchanged, but done still completes.
                BillingManager.productsFlow.value = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            }
            done.complete(Unit)
        }
    }
}
