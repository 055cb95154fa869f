package widgets

import android.view.MotionEvent
import android.view.View

/** Lets a pager inside a scrolling div keep horizontal drags to itself. */
object ScrollInterceptListener : (View, MotionEvent) -> Boolean {
    override fun invoke(view: View, event: MotionEvent): Boolean {
        // Always stops the parent from intercepting, and never intercepts itself.
        view.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
