/*
 * Wraps ViewPager so that paging by touch can be switched off.
 */
package app.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A view pager whose swiping can be turned off. */
class ScrollableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    var isScrollEnabled = true

    /**
     * When scrolling is disabled, touches are neither handled nor intercepted, so no swipe starts
     * but children still receive them.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean = isScrollEnabled && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = isScrollEnabled && super.onInterceptTouchEvent(ev)
}
