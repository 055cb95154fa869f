package billingstate

import billing.BillingManager
import com.android.billingclient.api.Purchase
import com.funsol.iap.billing.model.ErrorType

/** Who hears about billing failures, and the purchases known so far. */
object BillingState {
    fun interface ErrorListener {
        fun onError(error: ErrorType)
    }

    /**
     * Only one listener is held: assigning replaces the previous one, and null leaves failures
     * unheard.
     */
    @JvmStatic
    var listener: ErrorListener? = null

    /**
     * Read from BillingManager on each call, not kept here.
     */
    @JvmStatic
    fun getPurchases(): List<Purchase> = BillingManager.purchases()
}
