package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity result contract picked by kind: 2 picks a picture, 3 asks for several
 * permissions, 5 starts an intent sender (the app update flow), any other kind starts an activity for its result.
 */
@Suppress("UNCHECKED_CAST")
class U_2(val kind: Int) : ActivityResultContract<Any?, Any?>() {
    /**
     * Built once per instance; the unchecked cast lets one class wrap contracts with differing
     * input and result types.
     */
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        // The input is a PickVisualMediaRequest and the result a Uri or null.
        2 -> ActivityResultContracts.PickVisualMedia()
        // The input is an Array<String> of permissions; the result maps each permission to whether
        // it was granted.
        3 -> ActivityResultContracts.RequestMultiplePermissions()
        // The input is an IntentSenderRequest.
        5 -> ActivityResultContracts.StartIntentSenderForResult()
        else -> ActivityResultContracts.StartActivityForResult()
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    /**
     * Forwarded, so a contract that can answer without launching, such as permissions already
     * granted, does so.
     */
    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)
}
