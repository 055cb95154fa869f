package view.children

import android.view.View
import android.view.ViewGroup

// Yields the view itself, then all views below it.
suspend fun Uc.l_2<View>.traverse(view: View) {
    yield(view)
    // Children are yielded lazily through the mapper, so descent stops at views that are not
    // groups.
    if (view is ViewGroup) yieldAll(nd.v_2(ChildViewIterator(view), ChildViewMapper))
}
