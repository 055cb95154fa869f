package dialogs

import android.app.Dialog

/** Closes the dialog it was made for (kind 13: the shopping-around dialog's cross button). */
class CloseClickHandler(private val dialog: Dialog, private val kind: Int) : () -> Unit {
    /**
     * Runs any dismiss listener the dialog has, whatever the kind.
     */
    override fun invoke() = dialog.dismiss()
}
