package widgets

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/** A pager view (a ViewPager2 in a frame) whose touch interception a listener can take over. */
open class PagerContainer(context: Context) : FrameLayout(context) {
    /**
     * Added as this frame's child at construction.
     */
    val viewPager = ViewPager2(context).also { addView(it) }
    private var interceptListener: ((View, MotionEvent) -> Boolean)? = null

    /**
     * Null removes the listener.
     */
    fun setOnInterceptTouchEventListener(listener: ((View, MotionEvent) -> Boolean)?) {
        interceptListener = listener
    }

    /**
     * The listener always runs first. The frame's own rule decides only when the listener returns
     * false or none is set.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        interceptListener?.invoke(this, ev) == true || super.onInterceptTouchEvent(ev)
}
