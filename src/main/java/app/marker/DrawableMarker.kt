/*
 * Positions drawables horizontally around a given x, or between given edges, and vertically
 * centered on height / 2, then draws them onto a Canvas. Height and offsetX are set by a
 * constructor, by applyMeasureSpec or by captureItemBounds, and every draw method reads height.
 * drawLabel writes a count into a LabelDrawable's shared state and measures it before drawing it
 * over an icon.
 */
package app.marker

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.badge.LabelDrawable

/**
 * Draws drawables vertically centered within [height]; the height is taken from a MeasureSpec.
 */
class DrawableMarker {
    @JvmField
    var offsetX: Int

    @JvmField
    var height: Int

    /**
     * The default height 32768 matches what applyMeasureSpec sets for UNSPECIFIED.
     */
    constructor() {
        offsetX = 0
        height = 32768
    }

    constructor(offsetX: Int, height: Int) {
        this.offsetX = offsetX
        this.height = height
    }

    // Leaves both values at zero.
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) {
        offsetX = 0
        height = 0
    }

    fun drawCentered(canvas: Canvas, drawable: Drawable?, x: Int) {
        if (drawable == null) return
        val halfW = drawable.intrinsicWidth / 2
        // Integer division: with height 100 and a 31x30 drawable, halfW is 15 and bounds are
        // x-15..x+15 by 35..65, so odd sizes lose one pixel.
        val topY = height / 2 - drawable.intrinsicHeight / 2
        val bottomY = drawable.intrinsicHeight / 2 + height / 2
        drawable.setBounds(x - halfW, topY, x + halfW, bottomY)
        drawable.draw(canvas)
    }

    fun drawLabel(canvas: Canvas, x: Int, icon: Drawable?, count: Int, label: LabelDrawable?) {
        drawCentered(canvas, icon, x)
        if (label != null) {
            val text = count.toString()
            val state = label.state
            state.text = text
            val paint = state.paint
            val bounds = state.bounds
            // Text bounds are measured into the state's Rect before the half-sizes are derived,
            // and invalidateSelf follows so the label redraws with the new text.
            paint.getTextBounds(text, 0, text.length, bounds)
            state.textHalfWidth = paint.measureText(state.text) / 2f
            state.textHalfHeight = bounds.height() / 2f
            label.invalidateSelf()
            drawCentered(canvas, label, x)
        }
    }

    fun drawInBounds(canvas: Canvas, drawable: Drawable?, left: Int, right: Int) {
        if (drawable == null) return
        val topY = height / 2 - drawable.intrinsicHeight / 2
        val bottomY = drawable.intrinsicHeight / 2 + height / 2
        drawable.setBounds(left, topY, right, bottomY)
        drawable.draw(canvas)
    }

    fun applyMeasureSpec(spec: Int) {
        val mode = View.MeasureSpec.getMode(spec)
        val size = View.MeasureSpec.getSize(spec)
        when (mode) {
            View.MeasureSpec.AT_MOST -> { offsetX = 0; height = size }
            View.MeasureSpec.UNSPECIFIED -> { offsetX = 0; height = 32768 }
            // EXACTLY is the only mode that also sets offsetX, to the spec size.
            View.MeasureSpec.EXACTLY -> { offsetX = size; height = size }
        }
    }

    fun captureItemBounds(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        offsetX = view.left
        height = view.top
        view.right
        view.bottom
    }
}
