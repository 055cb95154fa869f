package widgets

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/** Lets a pager inside a scrolling div keep horizontal drags to itself; vertical ones stay the parent's. */
object ScrollInterceptListener : (View, MotionEvent) -> Boolean {
    private var downX = 0f
    private var downY = 0f

    override fun invoke(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; downY = event.y }
            MotionEvent.ACTION_MOVE ->
                if (abs(event.x - downX) > abs(event.y - downY)) view.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}
