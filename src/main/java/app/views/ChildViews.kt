package app.views

import android.view.View
import android.view.ViewGroup

/** The children of a view group, in order. */
class ChildViews(private val group: ViewGroup) : Iterable<View> {
    /**
     * Children are captured when iteration starts, so later additions or removals are not seen.
     */
    override fun iterator(): Iterator<View> = (0 until group.childCount).map { group.getChildAt(it) }.iterator()
}
