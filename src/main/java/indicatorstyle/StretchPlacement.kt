/*
 * Spaces items by a fixed gap and carries a maximum visible-item count.
 */
package indicatorstyle

class StretchPlacement(@JvmField val itemSpacing: Float, @JvmField val maxVisibleItems: Int) : ItemPlacementStyle()
