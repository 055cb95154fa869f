package callbacks

import androidx.activity.result.ActivityResultCallback

/**
 * Result of a settings screen opened for a permission. The screens check the permission again in
 * onResume, so the result itself carries nothing to handle.
 */
class ActivityResultReceiver(private val owner: Any?, private val kind: Int) : ActivityResultCallback<Any?> {
    constructor(kind: Int) : this(null, kind)

    override fun onActivityResult(result: Any?) {}
}
