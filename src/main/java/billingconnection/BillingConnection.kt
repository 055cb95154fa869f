package billingconnection

import android.app.Activity
import app.billing.LogTag
import storage.PreferenceStore

/** The activity the billing client works for, with the billing preferences where the premium flag is kept. */
class BillingConnection(val activity: Activity) {
    /**
     * Made once per connection from the activity, and the premium flag is read and written through
     * it.
     */
    val dispatcher: PreferenceStore = PreferenceStore(activity)

    /** The old premium screen's "continue": the yearly plan's purchase sheet (nothing is bought without a store). */
    fun purchaseSubscriptionProduct(activity: Activity) = LogTag.launchPurchase(activity, 5)
}
