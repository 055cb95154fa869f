package callbacks

import androidx.viewpager2.widget.ViewPager2
import app.dispatch2.CompositeHandler
import indicator.DivPagerView

/**
 * Kind 15 keeps the next pages laid out where a neighbour page shows past the padding: on the
 * first and last page one page each side, elsewhere the default.
 */
class IndexedCallback(private val handler: CompositeHandler, private val kind: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (kind) {
            15 -> {
                val viewPager = (handler.postMethod as DivPagerView).viewPager
                // With no adapter lastPage is -1, so only position 0 gets the limit of 1.
                val lastPage = (viewPager.adapter?.itemCount ?: 0) - 1
                // With 5 pages, for example, positions 0 and 4 get 1 and positions 1 to 3 get the
                // default.
                viewPager.offscreenPageLimit =
                    if (position == 0 || position == lastPage) 1 else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            }
        }
    }
}
