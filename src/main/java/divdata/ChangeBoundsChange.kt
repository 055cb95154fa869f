/*
 * A bounds-change transition whose duration, start delay and easing are held as expressions.
 */
package divdata

import expressions.Expression

class ChangeBoundsChange(@JvmField val value: Value) : ChangeTransition() {
    class Value(@JvmField val duration: Expression, @JvmField val startDelay: Expression, @JvmField val interpolator: Expression)
}
