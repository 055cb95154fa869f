/*
 * Gives static access to a fragment's NavController through findNavControllerSafely, which may
 * return null.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import navigation.findNavControllerSafely

object NavControllerUtils {
    @JvmStatic
    fun getNavController(fragment: Fragment): NavController? = fragment.findNavControllerSafely()
}
