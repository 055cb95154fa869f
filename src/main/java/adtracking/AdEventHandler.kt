package adtracking

import ads.revenue.AdRevenueTracker
import errors.AdLoadException
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.t_2
import com.google.firebase.messaging.w_2

class AdEventHandler(
    private val message: String,
    private val type: Int
) : InstanceProvider, SuccessContinuation<Any?, Any?>, OnPaidEventListener {

    /**
     * Never returns normally: every type value throws AdLoadException with message.
     */
    override fun get(): Any? {
        when (type) {
            0-> throw AdLoadException(message)
            else -> {
                throw AdLoadException(message)

            }}
    }

    /**
     * Each paid event is reported as native ad revenue, tagged with message.
     */
    override fun onPaidEvent(adValue: AdValue) {
        AdRevenueTracker.trackAdRevenue(adValue, "NATIVE_AD", null, message)
    }

    /**
     * message is used as the topic; result must be a w_2, otherwise the cast throws
     * ClassCastException.
     */
    override fun then(result: Any?): Task<Any?> {
        val topic = message
        val messaging = result as w_2
        val messagingField = FirebaseMessaging.m
        val operation = t_2("S", topic)

        // The queue update is done while holding messaging.h's lock.
        synchronized(messaging.h) {
            messaging.h.b.m(operation.c)
        }

        val taskCompletionSource = TaskCompletionSource<Any?>()
        messaging.a(operation, taskCompletionSource)
        val task = taskCompletionSource.task
        messaging.h()
        return task
    }
}
