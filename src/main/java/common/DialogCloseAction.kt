package common

import android.app.Dialog

/** Closes a dialog: kind 0 is its cross, kind 1 its deny button. */
class DialogCloseAction(private val dialog: Dialog, private val kind: Int) : () -> Unit {
    /**
     * Dismissing also runs any dismiss listener set on the dialog.
     */
    override fun invoke() {
        dialog.dismiss()
    }
}
