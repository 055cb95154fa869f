/*
 * Paints its bounds with a linear gradient; the shader is rebuilt on every bounds change, so
 * drawing only fills the bounds with the prepared paint.
 */
package div.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/** A linear gradient at the given angle (degrees, 0 = left to right, counter-clockwise). */
class LinearGradientDrawable(private val angle: Int, private val colors: IntArray) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * The gradient line passes through the center along the angle, and its half-length is the
     * half-size projected onto that direction, so the end colours reach the corners; e.g. 200x100
     * at 45 degrees gives (100 + 50) * 0.707, about 106.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val radians = Math.toRadians(angle.toDouble())
        val halfWidth = bounds.width() / 2f
        val halfHeight = bounds.height() / 2f
        val dx = cos(radians).toFloat()
        // Negated because screen y grows downward, so a positive angle turns counter-clockwise on
        // screen.
        val dy = -sin(radians).toFloat()
        val length = abs(halfWidth * dx) + abs(halfHeight * dy)
        val cx = bounds.exactCenterX()
        val cy = bounds.exactCenterY()
        // LinearGradient needs at least two colours, so a single colour is doubled into a solid
        // fill.
        val shaderColors = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors
        paint.shader = LinearGradient(
            cx - dx * length, cy - dy * length, cx + dx * length, cy + dy * length,
            shaderColors, null, Shader.TileMode.CLAMP
        )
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
