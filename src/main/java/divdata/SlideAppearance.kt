/*
 * A slide appearance transition: an optional fixed-unit distance, plus the edge, duration, start
 * delay and interpolator as expressions.
 */
package divdata

import div.model.FixedRadiusSpec
import expressions.Expression

class SlideAppearance(@JvmField val value: Value) : AppearanceTransition() {
    class Value(
        @JvmField val distance: FixedRadiusSpec.Value?,
        @JvmField val edge: Expression,
        @JvmField val duration: Expression,
        @JvmField val startDelay: Expression,
        @JvmField val interpolator: Expression,
    )
}
