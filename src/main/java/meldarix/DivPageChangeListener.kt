/*
 * One listener class serves two page-change roles chosen by its constructor, and host and
 * attachment are read as different types depending on mode. In mode 0, attachment starts null, so
 * scrolling transforms nothing until a PageTransformer is assigned to it. Mode 1 passes scroll
 * callbacks to the base listener and acts only on page selection.
 */
package meldarix

import android.view.View


import divstate.DivViewState
import divstate.PagerState

import java.util.Locale

/**
 * Mode 0 runs the page transformer over the pages laid out by [TextHelper];
 * mode 1 stores the selected page of a block in the div view state.
 */
class DivPageChangeListener : PageChangeListener {
    @JvmField
    val mode: Int

    @JvmField
    val host: Any

    @JvmField
    var attachment: Any? = null

    constructor(mBlockId: String, mDivViewState: DivViewState) : super() {
        mode = 1
        host = mBlockId
        attachment = mDivViewState
    }

    constructor(textHelper: TextHelper) : super() {
        mode = 0
        host = textHelper
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (mode != 0) {
            super.onPageScrollStateChanged(state)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (mode != 0) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            return
        }
        if (attachment == null) {
            return
        }

        val textHelper = host as TextHelper
        val offset = -positionOffset
        var i = 0
        while (true) {
            if (i < textHelper.childCount) {
                val view: View? = textHelper.getChildAt(i)
                if (view != null) {
                    // Each child's offset is its position, minus the current page, minus the
                    // scroll fraction. A child at position 3 while page 2 is 25% scrolled gets 3 -
                    // 2 - 0.25 = 0.75.
                    val viewOffset = textHelper.getPosition(view) - position + offset
                    (attachment as PageTransformer).transformPage(view, viewOffset)
                } else {
                    throw IllegalStateException(
                        String.format(
                            Locale.US,
                            "LayoutManager returned a null child at pos %d/%d while transforming pages",
                            i,
                            textHelper.childCount
                        )
                    )
                }
            } else {
                return
            }
            i++
        }
    }

    override fun onPageSelected(position: Int) {
        // Position -1 is ignored. Otherwise the new page replaces the block's previous pager
        // state.
        if (mode != 0 && position != -1) {
            (attachment as DivViewState).blockStates.put(host as String, PagerState(position))
        }
    }

    private fun adjustPageZ(f: Int) {}
    private fun adjustPageOffset(f: Int) {}
}
