package view.children

import android.view.View
import android.view.ViewGroup

// Maps a view to an iterator over its children, or null when it has none.
object ChildViewMapper : (View) -> ChildViewIterator? {
    /**
     * Only a ViewGroup can have children; any other view maps to null, which ends descent below
     * it.
     */
    override fun invoke(view: View) = (view as? ViewGroup)?.let(::ChildViewIterator)
}
