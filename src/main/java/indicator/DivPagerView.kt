package indicator

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import pagerlayout.PageCallback

/** A div pager: a frame around the ViewPager2 that pages the div's items. */
class DivPagerView(context: Context) : FrameLayout(context) {
    @JvmField
    val viewPager = ViewPager2(context).also { addView(it) }

    /**
     * ViewPager2 keeps its RecyclerView as child 0. This is null if that child is anything else.
     */
    val recyclerView: RecyclerView?
        get() = viewPager.getChildAt(0) as? RecyclerView

    /** Follows page changes to keep offscreen pages laid out; replacing it unregisters the old one. */
    var changePageCallbackForOffScreenPages: PageCallback? = null
        set(value) {
            // The old callback is unregistered first, so at most one is ever registered.
            field?.let { viewPager.unregisterOnPageChangeCallback(it) }
            value?.let { viewPager.registerOnPageChangeCallback(it) }
            field = value
        }
}
