package app.visitors

import android.view.View
import android.view.ViewGroup

/** Visits a view and all its descendants. */
object ViewTreeWalker {
    /** Calls [visitor] (a function taking a View) for the view and every view below it. */
    @JvmStatic
    fun walk(visitor: Any, view: View) {
        @Suppress("UNCHECKED_CAST")
        (visitor as (View) -> Any?).invoke(view)
        // Depth-first, parent before children; the recursion goes as deep as the view tree.
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(visitor, view.getChildAt(i))
    }
}
