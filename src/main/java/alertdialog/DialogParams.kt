/*
 * A plain mutable holder read when an alert dialog is built; every field starts null or zero,
 * except cancelable, which starts true.
 */
package alertdialog

import android.content.DialogInterface

/** What an alert dialog is built from. */
class DialogParams {
    var title: CharSequence? = null
    var iconId: Int = 0
    var message: CharSequence? = null
    var cancelable: Boolean = true
    var positiveButtonText: CharSequence? = null
    var positiveButtonListener: DialogInterface.OnClickListener? = null
    var negativeButtonText: CharSequence? = null
    var negativeButtonListener: DialogInterface.OnClickListener? = null
}
