package androidx.recyclerview.widget

/** RecyclerView's own fast scroller (package-private in the library), moved along with its list. */
class B_2(private val scroller: Any) {
    /**
     * scroller must be a FastScroller; anything else throws ClassCastException.
     */
    fun update(recyclerView: RecyclerView) = (scroller as FastScroller)
        .updateScrollPosition(recyclerView.computeHorizontalScrollOffset(), recyclerView.computeVerticalScrollOffset())
}
