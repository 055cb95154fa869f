package listeners

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result (kind 17) or its failure (kind 18) to [callback]. */
class ListenerAdapter(private val callback: (Any?) -> Any?, private val kind: Int) : OnSuccessListener<Any?>, OnFailureListener {
    override fun onSuccess(result: Any?) {
        callback(result)
    }

    override fun onFailure(e: Exception) {
        // Exceptions reach the same callback as results, so it must tell the two apart.
        callback(e)
    }
}
