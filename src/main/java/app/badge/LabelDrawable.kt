package app.badge

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/** Draws a short text label (such as a count) centred in its bounds. */
class LabelDrawable : Drawable() {
    /** The label's text and its measurements, refreshed by the caller before drawing. */
    class State {
        @JvmField var text: String = ""
        @JvmField val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        @JvmField val bounds = Rect()
        /**
         * Half the text's width and height, which draw uses to centre the label.
         */
        @JvmField var textHalfWidth = 0f
        @JvmField var textHalfHeight = 0f
    }

    @JvmField val state = State()

    override fun draw(canvas: Canvas) {
        val area = bounds
        // drawText takes the baseline, so y sits half the text height below the centre; e.g.
        // centre 50 and half height 6 gives 56.
        canvas.drawText(state.text, area.exactCenterX() - state.textHalfWidth, area.exactCenterY() + state.textHalfHeight, state.paint)
    }

    override fun setAlpha(alpha: Int) {
        state.paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        state.paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
