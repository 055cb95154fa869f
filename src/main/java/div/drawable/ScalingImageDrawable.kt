/*
 * Places one bitmap in the drawable's bounds. Scale factors come from scaleType, the leftover
 * space is split by the two alignments, and the image is drawn through a single matrix clipped to
 * the bounds. Only the bitmap, alpha and colour filter setters request a redraw, so a change to
 * scaleType or the alignments shows at the next draw.
 */
package div.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Draws a bitmap into its bounds with the given scale type and alignment. */
class ScalingImageDrawable : Drawable() {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val matrix = Matrix()
    var scaleType = ScaleType.NO_SCALE
    var horizontalAlign = HorizontalAlign.LEFT
    var verticalAlign = VerticalAlign.TOP
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        val image = bitmap ?: return
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        val scaleX: Float
        val scaleY: Float
        // FILL takes the larger ratio so the image covers the bounds and overflows, while FIT
        // takes the smaller so all of it shows; e.g. a 100x50 image in 200x200 bounds gets 4 for
        // FILL and 2 for FIT.
        when (scaleType) {
            ScaleType.STRETCH -> {
                scaleX = width / image.width
                scaleY = height / image.height
            }
            ScaleType.FILL -> {
                scaleX = maxOf(width / image.width, height / image.height)
                scaleY = scaleX
            }
            ScaleType.FIT -> {
                scaleX = minOf(width / image.width, height / image.height)
                scaleY = scaleX
            }
            ScaleType.NO_SCALE -> {
                scaleX = 1f
                scaleY = 1f
            }
        }
        // Free space goes negative when the scaled image overflows, so CENTER shifts it left or up
        // to show its middle; in the FILL example freeX is 200 - 400 = -200, and CENTER moves the
        // image by -100.
        val freeX = width - image.width * scaleX
        val freeY = height - image.height * scaleY
        val dx = when (horizontalAlign) {
            HorizontalAlign.LEFT -> 0f
            HorizontalAlign.CENTER -> freeX / 2
            HorizontalAlign.RIGHT -> freeX
        }
        val dy = when (verticalAlign) {
            VerticalAlign.TOP -> 0f
            VerticalAlign.CENTER -> freeY / 2
            VerticalAlign.BOTTOM -> freeY
        }
        matrix.setScale(scaleX, scaleY)
        matrix.postTranslate(bounds.left + dx, bounds.top + dy)
        canvas.save()
        // The clip stops overflow from FILL or NO_SCALE from drawing outside the bounds, and save
        // and restore keep the clip from outlasting this draw.
        canvas.clipRect(bounds)
        canvas.drawBitmap(image, matrix, paint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
