package F

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view binding lookup under the minified name app.databinding.ItemBinding calls. */
object f_2 {
    /**
     * Searches rootView's descendants for the id; null when no child has it.
     */
    @JvmStatic
    fun j(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
