/*
 * Forwards drawable lookups to ContextCompat.getDrawable, which picks the loader suited to the
 * platform level.
 */
package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ResourceCompat {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
