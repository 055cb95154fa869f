/*
 * A radial gradient's radius as parsed: a size with its unit expression, or a relative kind naming
 * a side or corner.
 */
package div.model

import expressions.Expression

class FixedRadiusSpec(@JvmField val value: Value) {
    class Value(@JvmField val value: Expression, @JvmField val unit: Expression)
}

class RelativeRadiusSpec(@JvmField val value: Value) {
    class Value(@JvmField val type: Expression)
}

enum class RelativeRadiusType { NEAREST_CORNER, FARTHEST_CORNER, NEAREST_SIDE, FARTHEST_SIDE }
