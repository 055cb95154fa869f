/*
 * A fade appearance transition: its target alpha, duration, start delay and interpolator, each
 * held as an expression.
 */
package divdata

import expressions.Expression

class FadeAppearance(@JvmField val value: Value) : AppearanceTransition() {
    class Value(
        @JvmField val alpha: Expression,
        @JvmField val duration: Expression,
        @JvmField val startDelay: Expression,
        @JvmField val interpolator: Expression,
    )
}
