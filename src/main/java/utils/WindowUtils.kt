/*
 * Sets a window's background to a plain drawable of one colour.
 */
package utils

import android.graphics.drawable.ColorDrawable
import android.view.Window

object WindowUtils {
    @JvmStatic
    fun applyBackground(window: Window, color: Int) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
