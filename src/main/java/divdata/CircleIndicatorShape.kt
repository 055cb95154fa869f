/*
 * A round indicator item whose radius is a fixed size with its unit.
 */
package divdata

import div.model.FixedRadiusSpec

class CircleIndicatorShape(@JvmField val value: Value) : IndicatorShape() {
    class Value(@JvmField val radius: FixedRadiusSpec.Value)
}
