/*
 * Copies a billing library Purchase into the app's PurchaseRecord.
 */
package purchasemapping

import com.android.billingclient.api.Purchase
import purchasemodel.PurchaseRecord

object PurchaseMappers {
    /**
     * Arguments follow PurchaseRecord's constructor order; products is copied into a new mutable
     * list, so edits to the record leave the purchase's own list untouched.
     */
    @JvmStatic
    fun mapPurchase(purchase: Purchase): PurchaseRecord = PurchaseRecord(
        purchase.products.toMutableList(),
        purchase.purchaseState,
        purchase.purchaseToken,
        purchase.isAcknowledged,
        purchase.packageName,
        purchase.developerPayload,
        purchase.isAutoRenewing,
        purchase.orderId,
        purchase.originalJson,
        purchase.purchaseTime,
        purchase.quantity,
        purchase.signature,
        purchase.skus
    )
}
