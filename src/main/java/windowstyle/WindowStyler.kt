package windowstyle

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/** Window styles of the app's dialogs; style 0 lets the dialog's own rounded layout show by clearing the window background. */
object WindowStyler {
    @JvmStatic
    fun apply(style: Int, window: Window) {
        // Any other style leaves the window unchanged.
        when (style) {
            0 -> window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
