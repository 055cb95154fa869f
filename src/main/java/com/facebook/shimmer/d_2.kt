/*
 * Fills its bounds with a radial gradient. The shader is rebuilt on each bounds change and reused
 * by draw.
 */
package com.facebook.shimmer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import gradient.GradientRadius

/** A radial gradient drawable; the centers give pixels for a side length, the radius comes from the bounds. */
class d_2(
    private val radius: GradientRadius,
    private val centerX: (Int) -> Float,
    private val centerY: (Int) -> Float,
    private val colors: IntArray
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val cx = centerX(bounds.width())
        val cy = centerY(bounds.height())
        // The radius is floored at 0.01 because RadialGradient rejects a radius of zero or less.
        val r = radius.resolve(bounds.width(), bounds.height(), cx, cy).coerceAtLeast(0.01f)
        // A single colour is doubled because RadialGradient needs at least two colours, so one
        // colour gives a solid fill.
        val shaderColors = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors
        // The center is offset by the bounds' left and top because the functions give positions
        // within the drawable.
        paint.shader = RadialGradient(bounds.left + cx, bounds.top + cy, r, shaderColors, null, Shader.TileMode.CLAMP)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
