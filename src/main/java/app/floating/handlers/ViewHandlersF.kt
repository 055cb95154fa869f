/*
 * Small View and Fragment helpers for the floating widget: debounced click wiring, visibility
 * toggles, swap-icon and text-swap animations, and a check of the current back-stack destination.
 */
package app.floating.handlers

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.helpers2.setDebouncedClickListener
import com.torrovel.languagetranslate.R

/**
 * A null eventName becomes an empty string before it reaches setDebouncedClickListener, and the
 * action then runs through that debounce.
 */
fun View.trackClick(context: Context? = null, eventName: String? = null, action: () -> Unit) =
    setDebouncedClickListener(context, eventName ?: "", action = action)

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

/** True when the screen on top of the navigation back stack has this destination id. */
fun Fragment.hasView(id: Int): Boolean =
    runCatching { NavHostFragment.findNavController(this).currentDestination?.id == id }.getOrDefault(false)

/** One half turn of the swap icon. */
fun View.animateSwap() = startAnimation(
    RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = 300L }
)

/**
 * Loads the animation resource on every call, using the view's own context.
 */
fun View.animateInputSwap() = startAnimation(AnimationUtils.loadAnimation(context, R.anim.enter_from_left))

fun View.animateOutputSwap() = startAnimation(AnimationUtils.loadAnimation(context, R.anim.new_item_animation_right_enter))

/**
 * A plain function with the same JVM signature as the extension above would clash with it, so it
 * gets its own JVM name.
 */
@JvmName("animateInputSwapOf")
fun animateInputSwap(view: View) = view.animateInputSwap()

@JvmName("animateOutputSwapOf")
fun animateOutputSwap(view: View) = view.animateOutputSwap()
