package drawables

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** An image that draws nothing until its bitmap has loaded, then fills its bounds with it. */
class ImageDrawable : Drawable() {
    /**
     * Filtering smooths the bitmap while it is scaled to the bounds.
     */
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    @JvmField
    var bitmap: Bitmap? = null

    /** The load still running for this drawable, if any. */
    @JvmField
    var pendingImage: Any? = null

    @JvmField
    var isReady = false

    /**
     * Draws only once a bitmap is set and isReady is true. If either is missing, the bounds stay
     * blank.
     */
    override fun draw(canvas: Canvas) {
        val image = bitmap ?: return
        // A null source rect stretches the whole bitmap to the bounds, so its aspect ratio is not
        // kept.
        if (isReady) canvas.drawBitmap(image, null, bounds, paint)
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
