package purchase

import android.content.Context
import androidx.appcompat.app.AlertDialog
import alertdialog.DialogParams
import com.android.billingclient.api.BillingResult

/**
 * Two uses: built with a context, an alert dialog builder whose look comes from params; built
 * with a code, the outcome of reading a store response (its reason code, log type and result).
 */
class DialogBuilderWrapper private constructor(
    private val context: Context?,
    @JvmField val code: Int,
    @JvmField val type: Int,
    @JvmField val result: BillingResult?
) {
    /**
     * The context form leaves code and type at 0 and result null.
     */
    constructor(context: Context) : this(context, 0, 0, null)

    constructor(code: Int, type: Int, result: BillingResult) : this(null, code, type, result)

    @JvmField
    val params = DialogParams()

    fun create(): AlertDialog {
        // checkNotNull throws IllegalStateException for a wrapper built with a code, which has no
        // context.
        val builder = AlertDialog.Builder(checkNotNull(context))
            .setTitle(params.title)
            .setMessage(params.message)
            .setCancelable(params.cancelable)
        // An iconId of 0 means no icon.
        if (params.iconId != 0) builder.setIcon(params.iconId)
        // Each button is added only when its text is set.
        if (params.positiveButtonText != null) builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
        if (params.negativeButtonText != null) builder.setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
        return builder.create()
    }
}
