/*
 * Bundles an indicator's whole style: animation kind, active, inactive and minimum item styles,
 * and placement, as PagerIndicatorView.setStyle takes it.
 */
package indicatorstyle

import indicatorshape.ItemStyle

class IndicatorParams(
    @JvmField val animation: IndicatorAnimationType,
    @JvmField val activeStyle: ItemStyle,
    @JvmField val inactiveStyle: ItemStyle,
    @JvmField val minimumStyle: ItemStyle,
    @JvmField val placement: ItemPlacementStyle,
)
