package shopping

import billing.BillingManager
import brandplan.PriceCallback
import com.torrovel.languagetranslate.newUI.premiumScreens.shopping.ShoppingAroundFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The shopping-around screen's price on resume: shows the known one and asks the store again. */
class ShoppingAroundCoroutine(private val fragment: ShoppingAroundFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns without doing anything once the fragment is no longer attached to an activity.
        val activity = fragment.activity ?: return
        // The known price is shown before the store is queried again.
        PriceCallback(2, activity, fragment).invoke()
        BillingManager.querySkuDetailsAsync()
    }
}
