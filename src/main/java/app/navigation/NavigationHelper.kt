/*
 * Finds navigation controllers for fragments and navigates an activity's main graph. When the host
 * is missing or navigation fails, it logs a warning instead of throwing.
 */
package app.navigation

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.torrovel.languagetranslate.R
import navigation.findNavControllerSafely

object NavigationHelper {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController? = fragment.findNavControllerSafely()

    /** Navigates the activity's main graph with direction; a direction the current screen lacks is logged under tag. */
    @JvmStatic
    fun applyWithResultTracking(activity: Activity, direction: NavDirections, tag: String = "Navigation") {
        // Null when the activity is not a FragmentActivity or when nav_host holds no
        // NavHostFragment.
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.nav_host) as? NavHostFragment
        if (host == null) {
            Log.w(tag, "no navigation host")
            return
        }
        // navigate throws IllegalArgumentException when the current destination lacks the
        // direction. That case is caught and logged under the tag, not propagated.
        try {
            host.navController.navigate(direction)
        } catch (e: IllegalArgumentException) {
            Log.w(tag, "navigation failed: ${e.message}")
        }
    }
}
