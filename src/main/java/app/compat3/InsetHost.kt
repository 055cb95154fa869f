package app.compat3

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * The window content of a screen with an action mode bar: insetView is the bar, statusGuard the
 * view kept behind the status bar above it, keepInsets whether the top inset is passed on.
 */
class InsetHost(@JvmField val parent: ViewGroup, @JvmField val keepInsets: Boolean) {
    /**
     * All four start null and are set later, so every reader must null-check.
     */
    @JvmField var insetView: View? = null
    @JvmField var statusGuard: View? = null
    @JvmField var insetsRect: Rect? = null
    @JvmField var frameRect: Rect? = null

    /**
     * Read from the parent on each access.
     */
    val context: Context
        get() = parent.context
}
