package pagerlayout

import androidx.viewpager2.widget.ViewPager2

/** Passes each selected page to the callback. */
class PageCallback(private val callback: (Int) -> Unit, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    /**
     * Only page selections reach the callback; scroll events are not passed on.
     */
    override fun onPageSelected(position: Int) = callback(position)
}
