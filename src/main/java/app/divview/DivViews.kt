package app.divview

import android.content.Context
import android.widget.FrameLayout

/** A container of div views; [releaseViewVisitor] releases each child before it is removed. */
class DivContainerView(context: Context, @JvmField val releaseViewVisitor: Any) : FrameLayout(context)

/** Tracks which views are visible; [scheduled] while a check is pending. */
class VisibilityController {
    @JvmField val tracker = Tracker()
    @JvmField var scheduled = false

    class Tracker {
        /**
         * Starts as an empty list but is typed Any, so users cast it before use.
         */
        @JvmField val observers: Any = ArrayList<Any>()
    }
}
