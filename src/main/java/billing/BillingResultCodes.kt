/*
 * Prebuilt BillingResult constants. OK carries only the success code, and ERROR carries the error
 * code plus a fixed debug message; each is built once, when the object is first used.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

object BillingResultCodes {
    @JvmField
    val OK: BillingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    @JvmField
    val ERROR: BillingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR)
        .setDebugMessage("An internal error occurred.").build()
}
