/*
 * Lets one scroll listener class carry four scroll reactions, picked by kind, with target cast to
 * the object each reaction drives: an adapter flag, looping for a pager, an update of B_2, or
 * switching a fast scroller on and off. Each reaction runs on every onScrolled call and keeps no
 * state of its own.
 */
package app.conversation.ui

import androidx.recyclerview.widget.B_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import widgets.PagerContainer
import scrolling.ScrollMetrics

class MultiScrollListener(
    val target: Any,
    val kind: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            // Any scroll sets the adapter's animateItems flag to true, and nothing here resets it.
            0 -> {
                (target as ConversationAdapter).animateItems = true
            }
            1 -> {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                var itemCount = 0
                (target as PagerContainer).viewPager.adapter?.let { itemCount = it.itemCount }
                val firstPosition = manager.findFirstVisibleItemPosition()
                // e.g. with 10 items, reaching first visible position 8 while moving right jumps
                // to position 2, and reaching last visible position 1 while moving left jumps to
                // position 7.
                val lastPosition = manager.findLastVisibleItemPosition()
                // jump between the ends so the pager keeps looping
                if (firstPosition == itemCount - 2 && dx > 0) {
                    recyclerView.scrollToPosition(2)
                } else if (lastPosition == 1 && dx < 0) {
                    recyclerView.scrollToPosition(itemCount - 3)
                }
            }
            2 -> {
                // The library's fast scroller places its thumbs from the list's offsets.
                (target as B_2).update(recyclerView)
            }
            else -> {
                val scroller = target as RecyclerViewFastScroller
                val layoutManager = recyclerView.layoutManager
                // A missing layout manager fails with the same message that a cast of null would
                // produce.
                if (layoutManager == null) {
                    throw NullPointerException("null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager")
                }
                val orientation = (layoutManager as LinearLayoutManager).orientation
                val metrics: ScrollMetrics
                // LinearLayoutManager uses 0 for horizontal and 1 for vertical; any other value
                // throws, so only those two axes are measured.
                if (orientation != 0) {
                    if (orientation != 1) {
                        throw IllegalStateException("The orientation of the LinearLayoutManager should be horizontal or vertical")
                    }
                    metrics = ScrollMetrics(recyclerView.computeVerticalScrollRange(), recyclerView.computeVerticalScrollExtent(), recyclerView.computeVerticalScrollOffset())
                } else {
                    metrics = ScrollMetrics(recyclerView.computeHorizontalScrollRange(), recyclerView.computeHorizontalScrollExtent(), recyclerView.computeHorizontalScrollOffset())
                }
                // component1 and component2 are the range and extent in the order passed to
                // ScrollMetrics; e.g. range 2000 with extent 800 enables fast scrolling, while
                // range 800 with extent 800 disables it.
                val range = metrics.component1().toInt()
                val extent = metrics.component2().toInt()
                // Content that fits in the view disables the fast scroller; the library's own
                // listener places the thumb while it is enabled.
                scroller.isFastScrollEnabled = extent < range
            }
        }
    }
}
