package app.ui.actions

import android.content.Context
import android.util.Log
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import encoders.AdContainerBinding
import org.json.JSONObject
import sessions.SessionEvent

/**
 * Task and encoder callbacks chosen by kind: 9, 27 and 28 hand a task's result to the function in
 * payload, 10 reports a failed model delete, 16 encodes a session event as JSON bytes; as an
 * encoder context, payload is the JSONObject fields are added to; as a cache provider, payload is
 * the context.
 */
class LanguageDialogFragment(@JvmField val payload: Any?, @JvmField val kind: Int) :
    OnSuccessListener<Any?>, OnFailureListener, Transformer<Any?, ByteArray> {

    val appContext: Any?
        get() = (payload as Context).applicationContext

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (payload as (Any?) -> Any?).invoke(result)
    }

    override fun onFailure(e: Exception) {
        Log.e("OfflinePackage", "Could not delete the downloaded model", e)
    }

    override fun apply(value: Any?): ByteArray = (value as SessionEvent).toJson().toString().toByteArray()

    fun add(descriptor: AdContainerBinding, value: Any?): LanguageDialogFragment {
        (payload as JSONObject).put(descriptor.name, value ?: JSONObject.NULL)
        return this
    }

    companion object {
        /** Set while verbose logging of the network cache is wanted. */
        @JvmField
        var enabled = false
    }
}
