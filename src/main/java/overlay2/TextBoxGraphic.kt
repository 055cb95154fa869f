/*
 * Draws one overlay element: the speech_popup bitmap stretched over the model's box, with the text
 * centred on it in white. The secondary constructor builds the model from a recognized text line's
 * bounding box. Construction asks the overlay to redraw, and draw returns without drawing anything
 * while the model has no box.
 */
package overlay2

import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import app.textbox.TextBoxModel
import com.google.mlkit.vision.text.Text
import helpers.OverlayGraphic
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.common.utils.helpers.GraphicOverlay

class TextBoxGraphic(
    overlay: GraphicOverlay,
    private val model: TextBoxModel,
    private val text: String
) : OverlayGraphic(overlay) {

    constructor(overlay: GraphicOverlay, line: Text.Line, text: String) : this(overlay, TextBoxModel(line.boundingBox), text)

    init {
        val blurPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            strokeWidth = 4.0f
            maskFilter = BlurMaskFilter(4.0f * 4, BlurMaskFilter.Blur.NORMAL)
        }
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
    }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    init {
        overlay.postInvalidate() // Ensure overlay is redrawn
    }

    override fun draw(canvas: Canvas) {
        val box = model.box ?: return
        if (box != null) {
            // Set text size to 70% of rectangle height
            backgroundPaint.textSize = ((box.bottom - box.top) * 0.7).toFloat()
            textPaint.textSize = ((box.bottom - box.top) * 0.7).toFloat()
        }

        // The bitmap is decoded from resources on each draw call.
        val drawable = BitmapFactory.decodeResource(
            overlay.context.applicationContext.resources,
            R.drawable.speech_popup
        )

        val src = Rect(0, 0, drawable.width, drawable.height)
        // The box is known to be present here.
        val dst = Rect(box.left, box.top, box.right, box.bottom)
        canvas.drawBitmap(drawable, src, dst, null)
        // Center text in box
        val textWidth = textPaint.measureText(text)
        // Example: a 200 px wide box holding 120 px of text starts the text 40 px right of
        // box.left.
        val textX = box.left + (box.width() - textWidth) / 2
        // The baseline sits half a text size below the box's vertical centre, minus 10 px. With a
        // 40 px box and 28 px text, (40 + 28) / 2 - 10 puts it 24 px below box.top.
        val textY = box.top + (box.height() + backgroundPaint.textSize) / 2 - 10f

        canvas.drawText(text, textX, textY, textPaint)

        // Draw text

        canvas.drawText(text, textX, textY, textPaint)
    }

}
