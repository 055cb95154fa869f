package views

import android.view.View

/** View lookups in inflated layouts. */
object Views {
    /** The child of [root] with [id], or null when the layout has none. */
    @JvmStatic
    fun findById(id: Int, root: View): View? = root.findViewById(id)
}
