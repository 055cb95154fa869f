package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

/**
 * Lays a custom dialog out over the screen width: the window background is made transparent so
 * [root]'s own shape shows, and the window is as wide as the screen and as tall as its content.
 */
fun Dialog.adjustDialogLayout(root: View) {
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    root.requestLayout()
}
