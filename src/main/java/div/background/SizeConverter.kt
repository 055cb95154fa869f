/*
 * Turns a fixed size spec into whole pixels: both expressions are evaluated with the resolver,
 * then the value is scaled by the display metrics for its unit.
 */
package div.background

import android.util.DisplayMetrics
import android.util.TypedValue
import app.compat3.ExpressionResolver
import div.model.FixedRadiusSpec
import div.model.SizeUnit

object SizeConverter {
    @JvmStatic
    fun fixedSizeToPx(size: FixedRadiusSpec.Value, metrics: DisplayMetrics, resolver: ExpressionResolver): Int =
        toPx((size.value.evaluate(resolver) as Number).toLong(), size.unit.evaluate(resolver) as SizeUnit, metrics)

    /** Converts a size in dp, sp or px to pixels, clamped to the Int range. */
    @JvmStatic
    fun toPx(value: Long, unit: SizeUnit, metrics: DisplayMetrics): Int {
        // The unit is matched by its enum name; PX and any other name take the pixel path, so the
        // value is used unscaled.
        val typedUnit = when (unit.name) {
            "DP" -> TypedValue.COMPLEX_UNIT_DIP
            "SP" -> TypedValue.COMPLEX_UNIT_SP
            else -> TypedValue.COMPLEX_UNIT_PX
        }
        val px = TypedValue.applyDimension(typedUnit, value.toFloat(), metrics)
        // Clamping keeps oversized results at the Int bounds, e.g. 3e9 px gives Int.MAX_VALUE.
        return px.coerceIn(Int.MIN_VALUE.toFloat(), Int.MAX_VALUE.toFloat()).toInt()
    }
}
