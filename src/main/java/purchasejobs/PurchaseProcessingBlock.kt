package purchasejobs

import billing.BillingManager
import billingconnection.BillingConnection
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.BillingLogger

/**
 * Handles one purchase the store reported: a completed purchase is recorded as premium in the
 * billing preferences and acknowledged with the store if it was not yet.
 */
class PurchaseProcessingBlock(
    private val helper: BillingConnection,
    private val purchase: Purchase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Pending or unknown purchases grant nothing yet; only PURCHASED records premium.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // Premium is recorded before acknowledging, so it holds even if the acknowledgement fails.
        helper.dispatcher.preferences.edit().putBoolean("is_premium_user", true).apply()
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // Skipped when billingClient is null. The result is only logged and not retried here.
            BillingManager.billingClient?.acknowledgePurchase(params) { result ->
                BillingLogger.log("Acknowledge purchase: ${result.responseCode}")
            }
        }
    }
}
