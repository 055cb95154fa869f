/*
 * Runs one of two purchase paths chosen by kind: 17 hands all three references on to
 * ActionDispatcher, and any other kind starts a billing purchase from the brand plan fragment.
 */
package purchase

import app.ui.actions.ActionDispatcher
import billing.BillingHelper
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.premiumScreens.brand.BrandUserPlanFragment
import utils.ActivityUtils

/**
 * The brand plan screen's buy buttons. 17 (activity, binding, fragment): the selected plan;
 * 18 (fragment, activity, dialog): the offer dialog's lifetime product.
 */
class PurchaseAction(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The three references are forwarded unchanged, tagged with kind 21.
            17 -> ActionDispatcher(first, second, third, 21).invoke()
            else -> {
                val fragment = first as BrandUserPlanFragment
                val activity = second as MainActivity
                // Without a network no billing call is made; the fragment shows the
                // internet_unavailable text instead.
                if (ActivityUtils.isNetworkAvailable(activity)) {
                    BillingHelper.purchase(BillingHelper(activity), activity)
                } else {
                    fragment.showToast(activity.resources.getString(R.string.internet_unavailable))
                }
            }
        }
    }
}
