package pager

import android.content.Context
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/** A pager view: a frame around a ViewPager2 that pages its items. */
class PagerView(context: Context) : FrameLayout(context) {
    /**
     * Added as the only child at construction; FrameLayout's default params make it fill the
     * frame.
     */
    @JvmField
    val viewPager = ViewPager2(context).also { addView(it) }

    val currentItem: Int
        get() = viewPager.currentItem

    val userInputEnabled: Boolean
        get() = viewPager.isUserInputEnabled

    /**
     * With smooth false it jumps straight to the item; with true it animates through the pages in
     * between.
     */
    fun scrollToItem(item: Int, smooth: Boolean) {
        viewPager.setCurrentItem(item, smooth)
    }
}
