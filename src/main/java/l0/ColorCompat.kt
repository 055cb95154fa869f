/*
 * Resolves a color resource id to a color int through ContextCompat.
 */
package l0

import android.content.Context
import androidx.core.content.ContextCompat

object ColorCompat {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
