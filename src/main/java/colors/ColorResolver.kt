package colors

import android.content.Context
import androidx.core.content.ContextCompat

/** A colour resource resolved for the context's theme. */
object ColorResolver {
    /**
     * Resolves through the context's theme; an unknown id throws Resources.NotFoundException.
     */
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
