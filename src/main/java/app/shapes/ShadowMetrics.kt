/*
 * Computes a card's shadow padding. Vertical padding uses 1.5 times the elevation. Preventing
 * corner overlap adds the corner gap: with radius 10, that is about 2.93.
 */
package app.shapes

import kotlin.math.cos

/** The padding a card's shadow needs around its rounded rectangle. */
object ShadowMetrics {
    private val COS_45 = cos(Math.toRadians(45.0)).toFloat()

    @JvmStatic
    fun horizontalPadding(elevation: Float, radius: Float, preventCornerOverlap: Boolean): Float =
        if (preventCornerOverlap) elevation + (1 - COS_45) * radius else elevation

    @JvmStatic
    fun verticalPadding(elevation: Float, radius: Float, preventCornerOverlap: Boolean): Float =
        if (preventCornerOverlap) elevation * 1.5f + (1 - COS_45) * radius else elevation * 1.5f
}
