/*
 * Receives the billing client's connection callbacks: a successful setup runs ClientReadyCoroutine
 * on the main dispatcher, while a failed setup or a disconnect is only logged.
 */
package connection

import billing.ClientReadyCoroutine
import billingconnection.BillingConnection
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.BillingLogger

/** Once the billing client is connected, reads the products and purchases and stores the premium flag. */
class BillingClientStateListenerImpl(private val host: BillingConnection, private val tag: Int) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A fresh scope with a SupervisorJob is made for each successful setup and is not
            // kept, so nothing here cancels the coroutine later.
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                ClientReadyCoroutine(host).run()
            }
        } else {
            // The debug message and response code are the only record of the failure, and no retry
            // is made here.
            BillingLogger.log("Billing setup failed: ${billingResult.debugMessage} (code: ${billingResult.responseCode})")
        }
    }

    override fun onBillingServiceDisconnected() {
        // No reconnect is tried here; only a log line is written.
        BillingLogger.log("Billing service disconnected")
    }
}
