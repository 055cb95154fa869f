package app.conversation.ui

import androidx.recyclerview.widget.B_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import widgets.PagerContainer
import scrolling.ScrollMetrics

/**
 * One scroll listener for several widgets; kind picks the branch and target must be the class that
 * branch casts to.
 */
class MultiScrollListener(
    val target: Any,
    val kind: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            // Any scroll, even dx and dy of zero, turns on item animation.
            0 -> {
                (target as ConversationAdapter).animateItems = true
            }
            1 -> {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                var itemCount = 0
                (target as PagerContainer).viewPager.adapter?.let { itemCount = it.getItemCount() }
                val firstPosition = manager.f1()
                val lastPosition = manager.g1()
                // jump between the ends so the pager keeps looping
                if (firstPosition == itemCount - 2 && dx > 0) {
                    recyclerView.u0(2)
                } else if (lastPosition == 1 && dx < 0) {
                    recyclerView.u0(itemCount - 3)
                }
            }
            2 -> {
                val horizontalOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalOffset = recyclerView.computeVerticalScrollOffset()
                val scrollBar = target as B_2
                val rv = scrollBar.s
                val verticalRange = rv.computeVerticalScrollRange()
                val verticalExtent = scrollBar.r
                val threshold = scrollBar.a
                // A bar is shown only when the content overflows and the view is at least
                // threshold long along that axis.
                scrollBar.t = verticalRange - verticalExtent > 0 && verticalExtent >= threshold
                val rv2 = scrollBar.s
                val horizontalRange = rv2.computeHorizontalScrollRange()
                val horizontalExtent = scrollBar.q
                val horizontalVisible: Boolean
                if (horizontalRange - horizontalExtent > 0 && horizontalExtent >= threshold) {
                    horizontalVisible = true
                } else {
                    horizontalVisible = false
                }
                scrollBar.u = horizontalVisible
                val verticalVisible = scrollBar.t
                // With neither bar needed it hides, unless already in state 0.
                if (!verticalVisible && !horizontalVisible) {
                    if (scrollBar.v != 0) {
                        scrollBar.d(0)
                    }
                } else {
                    if (verticalVisible) {
                        // Thumb centre in pixels: (extent / 2 + offset) scaled by extent / range.
                        // Extent 1000, range 4000, offset 1000 gives 1500 * 0.25 = 375.
                        scrollBar.l = ((verticalExtent.toFloat() / 2.0f + verticalOffset.toFloat()) * verticalExtent / verticalRange).toInt()
                        // Thumb length is extent squared over range, capped at extent; 1000 and
                        // 4000 give 250. Integer math truncates.
                        scrollBar.k = Math.min(verticalExtent, verticalExtent * verticalExtent / verticalRange)
                    }
                    if (scrollBar.u) {
                        scrollBar.o = ((horizontalExtent.toFloat() / 2.0f + horizontalOffset.toFloat()) * horizontalExtent / horizontalRange).toInt()
                        scrollBar.n = Math.min(horizontalExtent, horizontalExtent * horizontalExtent / horizontalRange)
                    }
                    val mode = scrollBar.v
                    // Only states 0 and 1 are moved to 1, so other states are left alone while
                    // scrolling.
                    if (mode == 0 || mode == 1) {
                        scrollBar.d(1)
                    }
                }
            }
            else -> {
                val scroller = target as RecyclerViewFastScroller
                // The thumb is moved from here unless both flags are set.
                if (!scroller.q || !scroller.c) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager == null) {
                        throw NullPointerException("null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager")
                    }
                    val orientation = (layoutManager as LinearLayoutManager).p
                    val metrics: ScrollMetrics
                    // Orientation 0 is horizontal and 1 vertical; anything else is rejected.
                    if (orientation != 0) {
                        if (orientation != 1) {
                            throw IllegalStateException("The orientation of the LinearLayoutManager should be horizontal or vertical")
                        }
                        metrics = ScrollMetrics(recyclerView.computeVerticalScrollRange(), recyclerView.computeVerticalScrollExtent(), recyclerView.computeVerticalScrollOffset())
                    } else {
                        metrics = ScrollMetrics(recyclerView.computeHorizontalScrollRange(), recyclerView.computeHorizontalScrollExtent(), recyclerView.computeHorizontalScrollOffset())
                    }
                    val range = metrics.component1().toInt()
                    val extent = metrics.component2().toInt()
                    val offset = metrics.component3().toInt()
                    // Content that fits in the view disables the fast scroller; otherwise it is
                    // enabled and the thumb placed by the offset's share of the range times the
                    // track length.
                    if (extent < range) {
                        val wrapper = scroller.m
                        RecyclerViewFastScroller.i(wrapper, true)
                        val wrapper2 = scroller.m
                        wrapper2.isEnabled = true
                        val wrapper3 = scroller.n
                        wrapper3.isEnabled = true
                        RecyclerViewFastScroller.g(scroller, (extent.toFloat() * offset.toFloat() / range.toFloat() + offset.toFloat()) / range.toFloat() * (RecyclerViewFastScroller.e(scroller) - RecyclerViewFastScroller.c(scroller)))
                    } else {
                        val wrapper4 = scroller.m
                        RecyclerViewFastScroller.i(wrapper4, false)
                        val wrapper5 = scroller.n
                        wrapper5.isEnabled = false
                        val wrapper6 = scroller.m
                        wrapper6.isEnabled = false
                    }
                }
            }
        }
    }
}
