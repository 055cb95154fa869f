/*
 * Wraps a Visibility transition that animates a view's alpha between a given value and full
 * opacity, so the shared transition base can run it as a fade. setMode passes the appear or
 * disappear mode to that inner transition.
 */
package divtransitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import transitions.BaseTransition

/** Fades a view in from, or out to, the given alpha. */
class FadeEffect(@JvmField val alpha: Float) : BaseTransition(Fade(alpha)) {
    /** 1 = appearing, 2 = disappearing. */
    fun setMode(mode: Int) {
        (transition as Fade).mode = mode
    }

    private class Fade(private val alpha: Float) : Visibility() {
        /**
         * Appearing runs from the given alpha up to 1, and disappearing runs the same range in
         * reverse.
         */
        override fun onAppear(root: ViewGroup, view: View, start: TransitionValues?, end: TransitionValues?): Animator =
            ObjectAnimator.ofFloat(view, View.ALPHA, alpha, 1f)

        override fun onDisappear(root: ViewGroup, view: View, start: TransitionValues?, end: TransitionValues?): Animator =
            ObjectAnimator.ofFloat(view, View.ALPHA, 1f, alpha)
    }
}
