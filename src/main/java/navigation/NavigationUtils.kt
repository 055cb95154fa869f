package navigation

import app.handlers.isCurrentDestination as isCurrentDestinationOf
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions

object NavigationUtils {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController? = fragment.findNavControllerSafely()

    @JvmStatic
    fun findNavControllerOrNull(fragment: Fragment): NavController? = fragment.findNavControllerSafely()

    @JvmStatic
    fun isCurrentDestination(fragment: Fragment, destinationId: Int): Boolean =
        fragment.findNavControllerSafely() != null && isCurrentDestinationOf(fragment, destinationId)

    /**
     * Navigates along [actionId] only while [currentId] is the current destination, so a second
     * tap does not navigate twice; [defaults] is the default mask of the compiled call.
     */
    @JvmStatic
    fun navigate(fragment: Fragment, currentId: Int, actionId: Int, args: Bundle?, navOptions: NavOptions?, defaults: Int) {
        val controller = fragment.findNavControllerSafely() ?: return
        if (isCurrentDestinationOf(fragment, currentId)) {
            // Bit 8 of defaults drops the passed navOptions and uses null; defaults 8 or 12 drop
            // them, 4 keeps them.
            controller.navigate(actionId, args, if (defaults and 8 != 0) null else navOptions)
        }
    }
}
