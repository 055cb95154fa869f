/*
 * Acts as a failing provider, a paid-event listener and a task continuation, sharing one message
 * string across all three roles. get throws with the message, onPaidEvent reports native ad
 * revenue with it, and then subscribes the device to a messaging topic named by it.
 */
package adtracking

import ads.revenue.AdRevenueTracker
import errors.AdLoadException
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import inject.InstanceProvider

class AdEventHandler(
    private val message: String,
    private val type: Int
) : InstanceProvider, SuccessContinuation<Any?, Any?>, OnPaidEventListener {

    /**
     * Never returns normally: every type value ends in an AdLoadException carrying message.
     */
    override fun get(): Any {
        when (type) {
            0-> throw AdLoadException(message)
            else -> {
                throw AdLoadException(message)

            }}
    }

    override fun onPaidEvent(adValue: AdValue) {
        // The revenue is labeled NATIVE_AD, and message is passed through as the final argument.
        AdRevenueTracker.trackAdRevenue(adValue, "NATIVE_AD", null, message)
    }

    /**
     * message is used as the topic: the device subscribes to it through Firebase Messaging once
     * the messaging instance is ready.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> =
        FirebaseMessaging.getInstance().subscribeToTopic(message) as Task<Any?>
}
