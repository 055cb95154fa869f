/*
 * Wraps a Visibility transition that scales a view between a given factor and full size. The pivot
 * is given as fractions of the view's width and height. The wrapper passes its mode to the inner
 * transition. Appearing and disappearing share one animator builder and differ only in which end
 * of the range they start from.
 */
package divtransitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import transitions.BaseTransition

/** Scales a view in from, or out to, scale around the pivot (fractions of its size). */
class ScaleEffect(scale: Float, pivotX: Float, pivotY: Float) : BaseTransition(Scale(scale, pivotX, pivotY)) {
    /**
     * Casts to the inner Scale built in the constructor; the mode decides whether appear,
     * disappear or both animate.
     */
    fun setMode(mode: Int) {
        (transition as Scale).mode = mode
    }

    private class Scale(private val scale: Float, private val pivotX: Float, private val pivotY: Float) : Visibility() {
        override fun onAppear(root: ViewGroup, view: View, start: TransitionValues?, end: TransitionValues?): Animator =
            animate(view, scale, 1f)

        override fun onDisappear(root: ViewGroup, view: View, start: TransitionValues?, end: TransitionValues?): Animator =
            animate(view, 1f, scale)

        private fun animate(view: View, from: Float, to: Float): Animator {
            // The pivot is computed from the current size, so a 0.5/0.5 pivot on a 200x100 view
            // lands at (100, 50), and an unmeasured view gets (0, 0).
            view.pivotX = view.width * pivotX
            view.pivotY = view.height * pivotY
            // X and Y scale together in one animator, so the view keeps its proportions.
            return ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to),
            )
        }
    }
}
