package billingconnection

import android.app.Activity
import storage.PreferenceStore

/** The activity the billing client works for, with the billing preferences where the premium flag is kept. */
class BillingConnection(val activity: Activity) {
    val dispatcher: PreferenceStore = PreferenceStore(activity)
}
