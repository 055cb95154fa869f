/*
 * A scale appearance transition: its scale factor, pivot point, duration, start delay and
 * interpolator, each held as an expression.
 */
package divdata

import expressions.Expression

class ScaleAppearance(@JvmField val value: Value) : AppearanceTransition() {
    class Value(
        @JvmField val scale: Expression,
        @JvmField val pivotX: Expression,
        @JvmField val pivotY: Expression,
        @JvmField val duration: Expression,
        @JvmField val startDelay: Expression,
        @JvmField val interpolator: Expression,
    )
}
