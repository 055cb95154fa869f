package navhelpers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle

/** Navigates to [destinationId] only while [currentId] is the current destination. */
fun Fragment.navigateSafely(currentId: Int, destinationId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    // A detached fragment has no host, and looking up the controller would throw.
    if (!isAdded) return
    // This still throws when the fragment is added but not inside a navigation host.
    val controller = NavHostFragment.findNavController(this)
    if (controller.currentDestination?.id == currentId) controller.navigate(destinationId, args, navOptions)
}

/** Mirrors the view in right-to-left layouts, so arrows point the reading way. */
fun View.applyLayoutDirection() {
    // This flips the whole view, including any text drawn inside it.
    scaleX = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
}
