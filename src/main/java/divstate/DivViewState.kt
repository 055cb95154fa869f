package divstate

/** A div view's saved state: each block's state by block id. */
class DivViewState {
    /**
     * Keyed by block id; a later state put for the same id replaces the earlier one.
     */
    @JvmField val blockStates = HashMap<String, Any>()
}

/** A pager block's saved state: its selected page. */
class PagerState(@JvmField val currentPageIndex: Int)
