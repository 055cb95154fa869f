package views

import android.graphics.ImageFormat
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.Executor

/** Lookups the generated bindings and helpers use: a view with id inside root, or null. */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, root: View?): T? {
        // A null or non-group root has no children to search.
        if (root !is ViewGroup) return null
        // The root itself never matches, only its descendants, and earlier children win.
        for (i in 0 until root.childCount) {
            // The cast is unchecked, so a view of another type fails as ClassCastException at the
            // caller.
            @Suppress("UNCHECKED_CAST")
            val found = root.getChildAt(i).findViewById<View>(id) as T?
            if (found != null) return found
        }
        return null
    }

    @JvmStatic
    fun findChildView(id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun findChild(id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun findById(id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun find(id: Int, root: View?): View? = findChildViewById(id, root)

    /** Like findChildViewById, but the root itself may be the view. */
    @JvmStatic
    fun findViewInRoot(id: Int, root: View?): View? = root?.findViewById(id)

    @JvmStatic
    fun isJpegFormat(format: Int): Boolean = format == ImageFormat.JPEG || format == ImageFormat.JPEG_R

    /**
     * Runs each task at once on the calling thread.
     */
    @JvmStatic
    fun directExecutor(): Executor = Executor { it.run() }

    /** A future chain over value; value already is one, so it is handed back as it is. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> wrap(value: Any?): T = value as T
}
