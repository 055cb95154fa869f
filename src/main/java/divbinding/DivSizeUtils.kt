/*
 * Converts size specs to pixels and builds scaled indicator styles. The overloads chain:
 * fixedSizeToPx and dimensionToPx return floats, but both go through dimensionToPxInt, so their
 * results are whole pixels.
 */
package divbinding

import android.util.DisplayMetrics
import android.util.TypedValue
import app.compat3.ExpressionResolver
import div.model.FixedRadiusSpec
import div.model.SizeUnit
import indicatorstyle.RoundedRectStyle

object DivSizeUtils {
    /** A size in the unit, in pixels, clamped to the Int range. */
    @JvmStatic
    fun sizeToPx(value: Double, metrics: DisplayMetrics, unit: SizeUnit): Int {
        val typedUnit = when (unit) {
            SizeUnit.DP -> TypedValue.COMPLEX_UNIT_DIP
            SizeUnit.SP -> TypedValue.COMPLEX_UNIT_SP
            SizeUnit.PX -> TypedValue.COMPLEX_UNIT_PX
        }
        // applyDimension scales dp by density and sp by the font scale; e.g. 16 dp at density 2.0
        // gives 32.
        return TypedValue.applyDimension(typedUnit, value.toFloat(), metrics).coerceIn(Int.MIN_VALUE.toFloat(), Int.MAX_VALUE.toFloat()).toInt()
    }

    /**
     * The value is read as a Double, so a fractional size is scaled before rounding: 1.5 dp at
     * density 2 gives 3, where SizeConverter's Long conversion would give 2.
     */
    @JvmStatic
    fun dimensionToPxInt(size: FixedRadiusSpec.Value, metrics: DisplayMetrics, resolver: ExpressionResolver): Int =
        sizeToPx((size.value.evaluate(resolver) as Number).toDouble(), metrics, size.unit.evaluate(resolver) as SizeUnit)

    @JvmStatic
    fun dimensionToPx(size: FixedRadiusSpec.Value, metrics: DisplayMetrics, resolver: ExpressionResolver): Float =
        dimensionToPxInt(size, metrics, resolver).toFloat()

    @JvmStatic
    fun fixedSizeToPx(size: FixedRadiusSpec.Value, metrics: DisplayMetrics, resolver: ExpressionResolver): Float =
        dimensionToPx(size, metrics, resolver)

    /** A rounded-rectangle item style with its sizes scaled by factor. */
    @JvmStatic
    fun roundedRectStyle(
        color: Int, width: Float, height: Float, cornerRadius: Float, factor: Float, strokeWidth: Float?, strokeColor: Int?,
    ): RoundedRectStyle = RoundedRectStyle(
        color, RoundedRectStyle.Size(width * factor, height * factor, cornerRadius * factor), strokeWidth, strokeColor,
    )
}
