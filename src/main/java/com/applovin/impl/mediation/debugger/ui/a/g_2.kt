package com.applovin.impl.mediation.debugger.ui.a

import android.app.Activity
import android.content.DialogInterface
import com.torrovel.languagetranslate.newUI.premiumScreens.brand.BrandUserPlanFragment
import com.torrovel.languagetranslate.newUI.premiumScreens.shopping.ShoppingAroundFragment

/**
 * A dialog's dismissal, by kind: 1 closes the permission guide activity that showed it; 9 and 11
 * (the paywalls' offer dialogs) restart the paywall's buy-button shimmer the dialog stopped.
 */
class g_2(private val owner: Any, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Other kinds do nothing. The owner must match the type for its kind, or the cast throws.
        // A destroyed binding skips the shimmer.
        when (kind) {
            1 -> (owner as Activity).finish()
            9 -> (owner as BrandUserPlanFragment).binding?.premiumButtonShimmer?.startShimmer()
            11 -> (owner as ShoppingAroundFragment).binding?.premiumButtonShimmer?.startShimmer()
        }
    }
}
