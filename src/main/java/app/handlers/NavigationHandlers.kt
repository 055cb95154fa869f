/*
 * Navigation guards for fragments: each call first finds the fragment's NavController, gives up
 * quietly when none is reachable, and can check the current destination before moving so a
 * repeated tap does not navigate twice.
 */
package app.handlers

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.main.MainFragment

/**
 * Null when the fragment is not added, or when findNavController throws because no nav host
 * encloses it.
 */
private fun Fragment.navControllerOrNull(): NavController? =
    if (isAdded) runCatching { NavHostFragment.findNavController(this) }.getOrNull() else null

/**
 * Since && binds tighter than ||, a tab inside the main screen passes for any id while
 * mainFragment is current, so a guarded navigateTo called from a tab still proceeds.
 */
fun Fragment.isCurrentDestination(destinationId: Int): Boolean =
    navControllerOrNull()?.currentDestination?.id.let { it == destinationId || it == R.id.mainFragment && isMainScreenTab() }

/** The bottom tabs are child fragments of the main screen: while one shows, the main screen is the destination. */
fun Fragment.isMainScreenTab(): Boolean =
    generateSequence(parentFragment) { it.parentFragment }.any { it is MainFragment }

@JvmName("isCurrentDestinationOf")
fun isCurrentDestination(fragment: Fragment, destinationId: Int): Boolean = fragment.isCurrentDestination(destinationId)

// Navigates only while currentId is still the current destination, so repeated taps do nothing.
fun Fragment.navigateTo(currentId: Int, destinationId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    if (isCurrentDestination(currentId)) navControllerOrNull()?.navigate(destinationId, args, navOptions)
}

fun Fragment.navigateTo(destinationId: Int) {
    navControllerOrNull()?.navigate(destinationId)
}

fun navigateTo(fragment: Fragment, currentId: Int, destinationId: Int, args: Bundle? = null) =
    fragment.navigateTo(currentId, destinationId, args)

/**
 * One full turn about the view's centre, lasting 800 ms.
 */
fun animateSwapIcon(view: View) {
    val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    animation.duration = 800L
    view.startAnimation(animation)
}
