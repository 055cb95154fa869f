package app.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.torrovel.languagetranslate.R

object LoadingDialog {
    @JvmField
    var loadingDialog: Dialog? = null

    /** The same shared dialog under the name some screens use. */
    @JvmStatic
    var dialog: Dialog?
        get() = loadingDialog
        set(value) { loadingDialog = value }

    /**
     * The dialog is built again only for a different activity, so a later message for the same
     * activity is ignored while the cached dialog exists.
     */
    @JvmStatic
    fun showLoadingDialog(activity: Activity, message: String?) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (loadingDialog == null || loadingDialog?.ownerActivity !== activity) {
                loadingDialog = Dialog(activity)
                loadingDialog?.setOwnerActivity(activity)
                loadingDialog?.setContentView(R.layout.progress_layout)
                loadingDialog?.setCancelable(false)
                loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                message?.let { m ->
                    loadingDialog?.findViewById<TextView?>(R.id.txtMessage)?.text = m
                }
            }
            // show can throw if the window is gone; the exception is swallowed and the dialog
            // stays cached.
            try {
                loadingDialog?.show()
            } catch (ignored: Exception) {

            }
        }
    }
}
