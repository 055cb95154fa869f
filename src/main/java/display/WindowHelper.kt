/*
 * Sets a window's background to a plain colour; the second overload only swaps the argument order.
 */
package display

import android.graphics.drawable.ColorDrawable
import android.view.Window

object WindowHelper {
    @JvmStatic
    fun setBackgroundColor(window: Window, color: Int) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    @JvmStatic
    fun setBackgroundColor(color: Int, window: Window) = setBackgroundColor(window, color)
}
