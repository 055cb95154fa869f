/*
 * Computes a radial gradient's radius from the drawable size and the gradient center: a fixed
 * radius ignores both, a relative one measures to the sides or corners.
 */
package div.drawable

import gradient.GradientRadius
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

class FixedGradientRadius(@JvmField val value: Int) : GradientRadius() {
    override fun resolve(width: Int, height: Int, centerX: Float, centerY: Float): Float = value.toFloat()
}

enum class RelativeRadiusKind { NEAREST_CORNER, FARTHEST_CORNER, NEAREST_SIDE, FARTHEST_SIDE }

class RelativeGradientRadius(@JvmField val kind: RelativeRadiusKind) : GradientRadius() {
    /**
     * Distances run from the center to each edge; e.g. width 100, height 50, center (20, 10) gives
     * sides 20, 80, 10 and 40, so NEAREST_SIDE is 10 and FARTHEST_CORNER is hypot(80, 40), about
     * 89.4.
     */
    override fun resolve(width: Int, height: Int, centerX: Float, centerY: Float): Float {
        val left = centerX
        val right = width - centerX
        val top = centerY
        val bottom = height - centerY
        return when (kind) {
            RelativeRadiusKind.NEAREST_SIDE -> min(min(left, right), min(top, bottom))
            RelativeRadiusKind.FARTHEST_SIDE -> max(max(left, right), max(top, bottom))
            RelativeRadiusKind.NEAREST_CORNER -> min(
                min(hypot(left, top), hypot(right, top)), min(hypot(left, bottom), hypot(right, bottom))
            )
            RelativeRadiusKind.FARTHEST_CORNER -> max(
                max(hypot(left, top), hypot(right, top)), max(hypot(left, bottom), hypot(right, bottom))
            )
        }
    }
}
