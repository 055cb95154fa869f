/*
 * Fills a window's background with one ARGB color as a ColorDrawable.
 */
package ui

import android.graphics.drawable.ColorDrawable
import android.view.Window

fun Window.applyBackgroundColor(color: Int) {
    setBackgroundDrawable(ColorDrawable(color))
}
