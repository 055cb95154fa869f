package indicatorstyle

/** How indicator items are spaced, in pixels. */
sealed class ItemPlacementStyle
