package brandplan

import billing.BillingManager
import com.torrovel.languagetranslate.newUI.premiumScreens.brand.BrandUserPlanFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The brand plan screen's prices on resume: shows the known ones and asks the store again. */
class PriceLoadCoroutine(private val fragment: BrandUserPlanFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no activity the fragment is detached, so nothing is shown or queried.
        val activity = fragment.activity ?: return
        // Known prices are shown first so the labels are filled while the store query runs.
        PriceCallback(0, activity, fragment).invoke()
        BillingManager.querySkuDetailsAsync()
    }
}
