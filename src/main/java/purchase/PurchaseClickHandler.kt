/*
 * One-tap action object whose invocation defers entirely to the fragment's static purchase
 * launcher.
 */
package purchase

import android.app.Dialog
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.premiumScreens.shopping.ShoppingAroundFragment

/** The shopping-around offer dialog's buy button: starts the lifetime purchase. */
class PurchaseClickHandler(
    private val fragment: ShoppingAroundFragment,
    private val activity: MainActivity,
    private val dialog: Dialog,
    private val kind: Int,
) : () -> Unit {
    /**
     * Only the fragment and activity reach launchPurchase, which decides how the purchase
     * proceeds.
     */
    override fun invoke() {
        ShoppingAroundFragment.launchPurchase(fragment, activity)
    }
}
