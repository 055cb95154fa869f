package divdata

import div.model.FixedRadiusSpec
import expressions.Expression

/** A pager's page indicator. */
class DivIndicator(
    @JvmField val activeItemColor: Expression,
    @JvmField val activeItemSize: Expression,
    @JvmField val activeShape: RoundedRectangleShape?,
    @JvmField val animation: Expression,
    @JvmField val inactiveItemColor: Expression,
    @JvmField val inactiveMinimumShape: RoundedRectangleShape?,
    @JvmField val inactiveShape: RoundedRectangleShape?,
    @JvmField val itemsPlacement: ItemPlacement?,
    @JvmField val minimumItemSize: Expression,
    @JvmField val shape: IndicatorShape,
    @JvmField val spaceBetweenCenters: FixedRadiusSpec.Value,
)

/** The shape of an indicator item. */
sealed class IndicatorShape

/** How indicator items are spaced. */
sealed class ItemPlacement
