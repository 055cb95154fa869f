package ads4

import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.text.Text

/**
 * Hands a task's result to the function [target]: kind 6 passes the text blocks of recognized
 * text (the camera's label handler), kinds 7 and 28 the result itself.
 */
class AdCompletionListener(private val target: Any?, private val kind: Int) : OnSuccessListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        // A null or non-function target throws here, on the first result.
        val handler = target as (Any?) -> Any?
        when (kind) {
            // Kind 6 requires an ML Kit Text result; any other type throws ClassCastException.
            6 -> handler((result as Text).textBlocks)
            else -> handler(result)
        }
    }
}
