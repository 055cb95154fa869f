/*
 * Navigates from a fragment and does nothing when there is no host or the current destination
 * differs.
 */
package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.handlers.isCurrentDestination

fun findNavController(fragment: Fragment): NavController? = fragment.findNavControllerSafely()

/** Takes [actionId] only while [currentId] is the current destination. */
fun Fragment.navigate(currentId: Int, actionId: Int, args: Bundle? = null) {
    // Returns quietly when the fragment is not inside a navigation host.
    val controller = findNavControllerSafely() ?: return
    // A second tap, arriving after the first has already moved on, is ignored.
    if (isCurrentDestination(currentId)) controller.navigate(actionId, args)
}
