package app.home

import android.content.DialogInterface
import com.torrovel.languagetranslate.ui.home.HomeFragment

/** The home screen's "permission required" dialog: kind 2 opens the app's settings, kind 0 closes it. */
class PermissionDialogListener(private val fragment: HomeFragment, private val kind: Int) : DialogInterface.OnClickListener {
    /**
     * Every kind dismisses the dialog; only kind 2 opens the settings first.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 2) fragment.openAppSettings()
        dialog.dismiss()
    }
}
