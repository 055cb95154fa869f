package listeners

import adtracking.TaggedCallback
import billingconnection.BillingConnection
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/** The billing client's purchase listener; the purchase handling of the tag lives in TaggedCallback. */
class PurchaseUpdateListener(private val host: BillingConnection, private val tag: Int) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Each update builds a fresh TaggedCallback with the same host and tag, so this wrapper
        // carries no state between calls.
        TaggedCallback(host, tag).onPurchasesUpdated(billingResult, purchases)
    }
}
