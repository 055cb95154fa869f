package div.model

import expressions.Expression

/** The center of a radial gradient: a fixed size or a ratio of the view's size. */
sealed class CenterSpec

/**
 * unit is a separate expression, so the size and its unit are evaluated independently.
 */
class FixedCenterSpec(@JvmField val value: Value) : CenterSpec() {
    class Value(@JvmField val value: Expression, @JvmField val unit: Expression)
}

class RelativeCenterSpec(@JvmField val value: Value) : CenterSpec() {
    class Value(@JvmField val ratio: Expression)
}
