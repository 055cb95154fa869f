/*
 * Draws a bitmap as nine tiles into the drawable's bounds. Callers assign insets and bitmap, and
 * each assignment schedules a redraw; nothing is drawn until a bitmap is set.
 */
package div.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Draws a bitmap as a nine-patch: the corners keep their size, the edges stretch along one axis
 * and the middle along both; insets give the size of the fixed borders in image pixels.
 */
class NinePatchDrawableBox : Drawable() {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            invalidateSelf()
        }
    var insets = Rect()
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        val image = bitmap ?: return
        // Four cut lines per axis split the image into three columns and rows, and the same insets
        // measured from the bounds split the target, so the borders map one to one; e.g. a 30 px
        // wide image with left and right 10 and bounds 0..100 maps 0-10 to 0-10, 10-20 to 10-90
        // and 20-30 to 90-100.
        val xs = intArrayOf(0, insets.left, image.width - insets.right, image.width)
        val ys = intArrayOf(0, insets.top, image.height - insets.bottom, image.height)
        val dxs = intArrayOf(bounds.left, bounds.left + insets.left, bounds.right - insets.right, bounds.right)
        val dys = intArrayOf(bounds.top, bounds.top + insets.top, bounds.bottom - insets.bottom, bounds.bottom)
        val src = Rect()
        val dst = Rect()
        for (row in 0 until 3) {
            for (col in 0 until 3) {
                src.set(xs[col], ys[row], xs[col + 1], ys[row + 1])
                dst.set(dxs[col], dys[row], dxs[col + 1], dys[row + 1])
                // Empty tiles are skipped: zero insets leave only the middle tile, and bounds
                // smaller than the insets give inverted, empty target rectangles.
                if (!src.isEmpty && !dst.isEmpty) canvas.drawBitmap(image, src, dst, paint)
            }
        }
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
