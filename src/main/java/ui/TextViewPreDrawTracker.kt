/*
 * Holds per-view state for a TextView2's pre-draw tracking; detach unregisters the listener.
 */
package ui

import animation.TextAnimator
import widget.TextView2

class TextViewPreDrawTracker(val `textView`: TextView2) {

    var `spanState`: TextSpanState? = null

    var `textAnimator`: TextAnimator? = null

    var `enabled`: Boolean = false

    var `preDrawListener`: PreDrawListener? = null

    fun detach() {
        preDrawListener?.let { listener ->
            val observer = textView.viewTreeObserver
            observer.removeOnPreDrawListener(listener)
        }
        // Clearing the reference makes any further detach calls do nothing.
        preDrawListener = null
    }
}
