/*
 * Draws a filled rounded rectangle for a card. When compat padding is on, the rectangle is inset
 * within its bounds by the shadow padding that ShadowMetrics computes. The drawn rect is cached
 * and refreshed only by updateBounds, so call it again after changing elevation, radius or the
 * flags.
 */
package app.shapes

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** A card's rounded-rectangle background, inset for its shadow when compat padding is on. */
class RoundedBackground(color: Int, @JvmField var radius: Float) : Drawable() {
    @JvmField var elevation = 0f
    @JvmField var useCompatPadding = false
    @JvmField var preventCornerOverlap = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val rect = RectF()

    /** Recomputes the drawn rectangle from the given bounds, or the current ones when null. */
    fun updateBounds(bounds: Rect?) {
        val b = bounds ?: getBounds()
        rect.set(b)
        // For example, elevation 4 with corner overlap prevention off gives an inset of 4
        // horizontally and 6 vertically.
        if (useCompatPadding) {
            val h = ShadowMetrics.horizontalPadding(elevation, radius, preventCornerOverlap)
            val v = ShadowMetrics.verticalPadding(elevation, radius, preventCornerOverlap)
            rect.inset(h, v)
        }
    }

    override fun onBoundsChange(bounds: Rect) = updateBounds(bounds)

    override fun draw(canvas: Canvas) = canvas.drawRoundRect(rect, radius, radius, paint)

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
