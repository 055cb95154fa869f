/*
 * Spaces indicator items by a fixed distance between adjacent item centers.
 */
package indicatorstyle

class DefaultPlacement(@JvmField val spaceBetweenCenters: Float) : ItemPlacementStyle()
