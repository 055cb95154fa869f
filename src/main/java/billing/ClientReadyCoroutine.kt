/*
 * Runs once the billing connection is ready. It waits for the product fetch and then the
 * subscription fetch, each run on the IO dispatcher. It then decides a premium flag from a
 * non-empty productsFlow or purchase list and stores it under is_premium_user. If a service
 * adapter is registered, it flattens every product detail into price-info records, logs them, and
 * logs the stored flag next to the current purchase and productsFlow state. The two fetch phases
 * run strictly in order. The flag is written before the adapter check, so it is saved even when no
 * adapter exists.
 */
package billing

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import com.android.billingclient.api.BillingClient.ProductType
import com.torrovel.languagetranslate.activities.main.MainActivity
import app.billing.LogTag
import billingconnection.BillingConnection
import logging.AppLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import logging.AdLogger
import storage.PreferenceStore
import billing.BillingManager

class ClientReadyCoroutine(private val host: BillingConnection) {

    suspend fun run() {
        // The fetch action is the only holder of these two deferreds, so it must complete both or
        // run never gets past awaitAll.
        val send3 = CompletableDeferred<Unit>()
        val send4 = CompletableDeferred<Unit>()

        withContext(
            context = Dispatchers.IO,
            block = ProductsFetchAction(host, send3, send4)
        )

        // withContext only waits for the block itself. awaitAll also waits until both deferreds
        // are completed, and this gates the subscription fetch.
        awaitAll(send3, send4)

        val send5 = CompletableDeferred<Unit>()

        withContext(
            context = Dispatchers.IO,
            block = SubscriptionsFetchAction(host, send5)
        )

        // The same gate applies to the subscription phase: nothing below runs until send5 is
        // completed.
        send5.await()
        AppLogger.d("Billing client is ready")

        val ctx = host.`activity` as Activity

        // From API 24 the file is opened through device-protected storage, which Android makes
        // readable before the user unlocks the device. Older versions use ordinary storage. The
        // same choice is repeated for every read of billing_preferences below.
        val readyPrefs = if (Build.VERSION.SDK_INT >= 24) {
            ctx.createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", 0)
        } else {
            ctx.getSharedPreferences("billing_preferences", 0)
        }

        // The user is premium if productsFlow holds anything, and otherwise only if purchases() is
        // non-empty. For example, an empty productsFlow with one purchase gives true, and both
        // empty gives false.
        var isPremium = false
        if (BillingManager.productsFlow.value.isNotEmpty()) {
            isPremium = true
        } else {
            val orderList = if (Build.VERSION.SDK_INT >= 24) {
                ctx.createDeviceProtectedStorageContext()
                    .getSharedPreferences("billing_preferences", 0)
            } else {
                ctx.getSharedPreferences("billing_preferences", 0)
            }
            if (BillingManager.purchases().isNotEmpty()) {
                isPremium = true
            }
        }
        androidx.recyclerview.widget.j.r(
            (host.`dispatcher` as PreferenceStore).preferences as SharedPreferences,
            "is_premium_user",
            isPremium
        )

        // Without a service adapter, run ends here, after the flag has already been written.
        val serviceAdapter = BillingManager.serviceAdapter ?: return

        AdLogger.log(serviceAdapter, "onClientReady")

        // The cast throws ClassCastException if the adapter's target is not a MainActivity.
        val mainCtx = (serviceAdapter.`target` as MainActivity)

        val prefs = if (Build.VERSION.SDK_INT >= 24) {
            mainCtx.createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", 0)
        } else {
            mainCtx.getSharedPreferences("billing_preferences", 0)
        }

        val cachedPremium = prefs.getBoolean("is_premium_user", false)

        val prefs2 = if (Build.VERSION.SDK_INT >= 24) {
            mainCtx.createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", 0)
        } else {
            mainCtx.getSharedPreferences("billing_preferences", 0)
        }

        // Each INAPP product yields at most one record, built from its one-time offer, with empty
        // plan and offer ids and the duration lifeTime. Every other type is handled as a
        // subscription and yields one record per offer that has a first pricing phase. For
        // example, a subscription with one offer that has a monthly phase and one offer with no
        // phases gives one record, whose duration is that phase's billing period.
        var allProducts = try {
            BillingManager.productDetails().flatMap { details ->
                val isInapp = details.productType == ProductType.INAPP
                val productId = details.productId
                val productType = details.productType
                val title = details.title

                if (isInapp) {
                    val oneOffOffer = details.oneTimePurchaseOfferDetails
                    if (oneOffOffer != null) {
                        listOf(
                            com.funsol.iap.billing.model.ProductPriceInfo().apply {
                                this.title = title
                                this.type = productType
                                this.productId = productId
                                this.basePlanId = ""
                                this.offerId = ""
                                this.price = oneOffOffer.formattedPrice ?: ""
                                this.priceMicro = oneOffOffer.priceAmountMicros
                                this.currencyCode = oneOffOffer.priceCurrencyCode ?: ""
                                this.duration = "lifeTime"
                            }
                        )
                    } else emptyList()
                } else {
                    val subOffers = details.subscriptionOfferDetails
                    if (subOffers != null) {
                        // mapNotNull drops offers whose pricing phase list is empty.
                        subOffers.mapNotNull { offer ->
                            val firstPhase = offer.pricingPhases.pricingPhaseList.firstOrNull()
                            if (firstPhase != null) {
                                com.funsol.iap.billing.model.ProductPriceInfo().apply {
                                    this.title = title
                                    this.type = productType
                                    this.productId = productId
                                    this.basePlanId = offer.basePlanId
                                    this.offerId = offer.offerId ?: ""
                                    this.price = firstPhase.formattedPrice ?: ""
                                    this.priceMicro = firstPhase.priceAmountMicros
                                    this.currencyCode = firstPhase.priceCurrencyCode ?: ""
                                    this.duration = firstPhase.billingPeriod ?: ""
                                }
                            } else null
                        }
                    } else emptyList()
                }
            }
        } catch (e: Exception) {
            emptyList<com.funsol.iap.billing.model.ProductPriceInfo>()
        }

        val productList = allProducts
        productList.forEach { product ->
            AdLogger.log(LogTag.tag, "Product = $product")
        }

        val isPremiumPrefs = if (Build.VERSION.SDK_INT >= 24) {
            mainCtx.createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", 0)
        } else {
            mainCtx.getSharedPreferences("billing_preferences", 0)
        }

        // This reads the flag back from billing_preferences for the status log, rather than using
        // the isPremium value computed above.
        val isPremiumFlag = isPremiumPrefs.getBoolean("is_premium_user", false)

        val isRemoveAdsPrefs = if (Build.VERSION.SDK_INT >= 24) {
            mainCtx.createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", 0)
        } else {
            mainCtx.getSharedPreferences("billing_preferences", 0)
        }

        // These values are read live at this point and may differ from the stored flag.
        val hasPurchases = BillingManager.purchases().isNotEmpty()

        val statusPrefs = if (Build.VERSION.SDK_INT >= 24) {
            mainCtx.createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", 0)
        } else {
            mainCtx.getSharedPreferences("billing_preferences", 0)
        }

        val hasSubscriptions = BillingManager.productsFlow.value.isNotEmpty()

        AdLogger.log(
            serviceAdapter,
            "checkStatus : $isPremiumFlag, $hasPurchases, $hasSubscriptions"
        )
    }
}
