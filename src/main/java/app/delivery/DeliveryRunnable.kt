package app.delivery

import app.concurrent.CompletionTask
import app.net.Response
import app.volley.Request
import com.android.volley.VolleyError

/**
 * Delivers a response to its request on the delivery thread: a cancelled request is only
 * finished, a success goes to the request's listener and a failure to its error listener; then
 * the request is finished unless an intermediate response was delivered, and the follow-up runs.
 */
class DeliveryRunnable(
    private val request: Request,
    private val response: Response?,
    private val intermediate: Boolean,
    private val runnable: CompletionTask?,
    private val kind: Int
) : Runnable {

    /**
     * Volley's finish and deliverResponse are not public, so they are reached by reflection. A
     * missing method throws at delivery time.
     */
    private fun call(name: String, type: Class<*>, arg: Any?) {
        com.android.volley.Request::class.java.getDeclaredMethod(name, type).apply { isAccessible = true }.invoke(request, arg)
    }

    override fun run() {
        // A cancelled request reaches neither listener.
        if (request.isCanceled) {
            call("finish", String::class.java, "canceled-at-delivery")
            return
        }
        if (response != null && response.isSuccess) {
            call("deliverResponse", Any::class.java, response.result)
        } else {
            // A null response is reported as a VolleyError with the message "No response".
            request.deliverError(response?.error ?: VolleyError("No response"))
        }
        // An intermediate response means another response follows, so the request is left
        // unfinished.
        if (response?.intermediate == true || intermediate) {
            request.addMarker("intermediate-response")
        } else {
            call("finish", String::class.java, "done")
        }
        // The follow-up runs after any delivery, but not after the cancellation return above.
        runnable?.run()
    }
}
