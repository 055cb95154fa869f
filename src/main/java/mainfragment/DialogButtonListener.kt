package mainfragment

import android.content.DialogInterface
import com.torrovel.languagetranslate.newUI.main.MainFragment

/** The update-required dialog's button: type 0 closes it and checks for the update again. */
class DialogButtonListener(private val mainFragment: MainFragment, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // When dialog is null, only the update check runs.
        dialog?.dismiss()
        // Any type other than 0 only closes the dialog.
        if (type == 0) mainFragment.checkAppUpdateInfo()
    }
}
