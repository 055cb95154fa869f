package scrolling

/** A scroll axis of a list: its range, the visible extent and the offset, in pixels. */
data class ScrollMetrics(val range: Int, val extent: Int, val offset: Int)
