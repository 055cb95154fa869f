/*
 * Builds a TransitionSet from wrapped children; setTotalDuration sets the duration on the set
 * itself, and the set passes it on to its children.
 */
package transitions

import androidx.transition.TransitionSet

/** Transitions run together (ordering 0) or one after another (1). */
class TransitionGroup : BaseTransition(TransitionSet()) {
    private val set = transition as TransitionSet

    fun setOrdering(ordering: Int) {
        set.setOrdering(ordering)
    }

    fun add(child: BaseTransition) {
        set.addTransition(child.transition)
    }

    fun setTotalDuration(total: Long) {
        duration = total
    }
}
