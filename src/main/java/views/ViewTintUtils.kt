/*
 * Tints a view's background with a single colour for all states, via ViewCompat.
 */
package views

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

object ViewTintUtils {
    @JvmStatic
    fun setBackgroundTint(color: Int, view: View) = ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
}
