/*
 * Each property reads and writes the wrapped androidx Transition directly, so values set on the
 * transition elsewhere show up here as well. Subclasses pick the concrete transition, and
 * TransitionGroup nests wrapped transitions.
 */
package transitions

import android.animation.TimeInterpolator
import androidx.transition.Transition

/** A transition (androidx Transition) with its timing and target view ids. */
open class BaseTransition(@JvmField val transition: Transition) {
    var duration: Long
        get() = transition.duration
        set(value) {
            transition.setDuration(value)
        }

    var startDelay: Long
        get() = transition.startDelay
        set(value) {
            transition.setStartDelay(value)
        }

    var interpolator: TimeInterpolator?
        get() = transition.interpolator
        set(value) {
            transition.setInterpolator(value)
        }

    /**
     * Once targets are added, the transition acts only on views with those ids.
     */
    fun addTarget(viewId: Int) {
        transition.addTarget(viewId)
    }
}
