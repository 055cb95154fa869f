package navhelper

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of a fragment's host. */
object Navigation {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** The controller, or null when the fragment is not inside a navigation host. */
    @JvmStatic
    fun findNavControllerOrNull(fragment: Fragment): NavController? = try {
        NavHostFragment.findNavController(fragment)
    } catch (e: IllegalStateException) {
        // Only IllegalStateException becomes null; other exceptions still propagate.
        null
    }
}
