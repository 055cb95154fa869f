package dialogactions

import android.app.Dialog

/** Closes the dialog it was made for (kind 11: the paywall dialog's cross button). */
class DismissAction(private val dialog: Dialog, private val kind: Int) : () -> Unit {
    /**
     * Runs any dismiss listener the dialog has, whatever the kind.
     */
    override fun invoke() = dialog.dismiss()
}
