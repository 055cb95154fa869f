/*
 * An item placement that holds the spacing between items in fixed units and the maximum visible
 * item count as an expression.
 */
package divdata

import div.model.FixedRadiusSpec
import expressions.Expression

class StretchItemPlacement(@JvmField val value: Value) : ItemPlacement() {
    class Value(@JvmField val itemSpacing: FixedRadiusSpec.Value, @JvmField val maxVisibleItems: Expression)
}
