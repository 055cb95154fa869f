package com.appsflyer.internal.connector.purcahse

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** AppsFlyer purchase connector internal (minified name): told of queried purchases. Purchases are not reported here. */
class AFPurchaseConnectorA1u {
    /**
     * a ignores both the billing result and the purchases, whether the query succeeded or not.
     */
    companion object {
        @JvmStatic
        fun a(connector: AFPurchaseConnectorA1u, result: BillingResult, purchases: List<Purchase>) = Unit
    }
}
