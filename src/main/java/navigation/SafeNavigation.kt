package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

typealias NavigationOptions = NavOptions

typealias NavigateToId = ActionOnlyNavDirections

/** The fragment's nav controller, or null when it is not inside a navigation host. */
fun Fragment.findNavControllerSafely(): NavController? = try {
    // The IllegalStateException thrown when no host is found becomes null here.
    NavHostFragment.findNavController(this)
} catch (e: IllegalStateException) {
    null
}

/** Pops the back stack once, only while the current destination is currentId. */
fun Fragment.navigateBack(currentId: Int) {
    val navController = findNavControllerSafely() ?: return
    // A second back tap after the first pop finds another destination and is ignored.
    if (navController.currentDestination?.id == currentId) {
        navController.popBackStack()
    }
}
