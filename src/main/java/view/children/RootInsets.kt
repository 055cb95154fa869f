package view.children

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object RootInsets {
    /** The insets dispatched to the view's window root, or null when it isn't attached. */
    @JvmStatic
    fun get(view: View): WindowInsetsCompat? = ViewCompat.getRootWindowInsets(view)
}
