/*
 * Paints the speech_popup bitmap stretched to a label box, taken from either a text block's or a
 * detected object's bounding box. Construction asks the overlay to redraw. Each draw call first
 * renders a zero-length layout at the box corner and then paints the bitmap over the box.
 */
package overlay2

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.graphics.withTranslation
import app.objects.DetectedObject
import app.textlabel.TextLabelModel
import com.google.mlkit.vision.text.Text
import helpers.OverlayGraphic
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.common.utils.helpers.GraphicOverlay

class TextLabelGraphic(overlay: GraphicOverlay, private val model: TextLabelModel) :
    OverlayGraphic(overlay) {

    constructor(overlay: GraphicOverlay, block: Text.TextBlock) : this(overlay, TextLabelModel(block.boundingBox))

    constructor(overlay: GraphicOverlay, detected: DetectedObject) : this(overlay, TextLabelModel(detected.boundingBox))

    companion object {
        private const val TEXT_SIZE = 50.0f
        private const val STROKE_WIDTH = 4.0f
    }

    /**
     * Both paints are configured once in init, and draw changes only their text size.
     */
    private val fillPaint: Paint
    private val textPaint: TextPaint

    init {
        val rectPaint = Paint()
        rectPaint.color = Color.WHITE
        rectPaint.style = Paint.Style.STROKE
        rectPaint.strokeWidth = STROKE_WIDTH

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fillPaint.color = Color.WHITE
        fillPaint.style = Paint.Style.FILL

        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = Color.WHITE
        textPaint.style = Paint.Style.FILL

        // Redraw the overlay, as this graphic has been added.
        overlay.postInvalidate()
    }

    /** Draws the speech popup bitmap over the label box on the supplied canvas.  */
    override fun draw(canvas: Canvas) {
        // Lays out an empty text at the box origin.
        fillPaint.textSize = TEXT_SIZE
        textPaint.textSize = TEXT_SIZE
        // The !! makes draw throw NullPointerException when the model's box is null, so a model
        // needs a box before the overlay draws it.
        val box = model.box!!
        val width = box.width()
        // The layout wraps at the box width.
        val textLayout =
                StaticLayout.Builder.obtain("", 0, 0, textPaint, width)
                        .build()

        val x = box.left.toFloat()
        val y =  box.top.toFloat()

        // withTranslation restores the canvas afterwards, so the bitmap below is placed in
        // untranslated box coordinates.
        canvas.withTranslation(x, y) { textLayout.draw(this) }


        val bitmap = BitmapFactory.decodeResource(
            overlay.context.applicationContext.resources, R.drawable.speech_popup
        )
        val source = Rect(0, 0, bitmap.width, bitmap.height)

        // The whole bitmap is scaled to the box; a 300x100 box stretches it to exactly 300x100
        // pixels, whatever the bitmap's own size.
        canvas.drawBitmap(bitmap, source, Rect(box.left, box.top, box.right, box.bottom), null)

    }
}
