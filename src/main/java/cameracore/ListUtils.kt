/*
 * Adds each transition to the group in list order, and an empty list adds nothing.
 */
package cameracore

import transitions.BaseTransition
import transitions.TransitionGroup

object ListUtils {
    @JvmStatic
    fun addTransitions(group: TransitionGroup, transitions: List<BaseTransition>) {
        for (transition in transitions) group.add(transition)
    }
}
