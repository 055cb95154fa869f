/*
 * Shows a bitmap fitted inside the view and lets the user drag a crop frame over it, keeping the
 * frame in view coordinates inside the drawn image. layoutFrame turns the bitmap's size and the
 * view's size into imageRect and an initial or restored frame. Touch handling then moves or
 * resizes that frame within imageRect. actualCropRect and getCroppedBitmap map the frame back to
 * picture pixels. After every change the frame is also published, in parent coordinates, to static
 * fields that other views read.
 */
package com.torrovel.languagetranslate.common.simpleCropView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * An image with a crop frame that is moved by dragging inside it and resized by dragging a
 * corner. Loading, cropping and saving run on [executor] (see dispatch.ImageTask).
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * A single thread, so loading, cropping and saving submitted to it run one at a time in the
     * order they are submitted.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    var isLoaded = false
        private set

    private var source: Bitmap? = null
    /**
     * Where the bitmap is drawn inside the view. The frame is always kept within it.
     */
    private val imageRect = RectF()
    private val frame = RectF()
    /**
     * A frame in picture pixels waiting to be applied, used by the first layout that has a size
     * and then cleared.
     */
    private var pendingFrame: RectF? = null
    private var initialFrameScale = 1f
    private var touchMode = TOUCH_NONE
    private var lastX = 0f
    private var lastY = 0f

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f * resources.displayMetrics.density
    }
    private val maskPaint = Paint().apply { color = Color.argb(140, 0, 0, 0) }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val handleRadius = 8f * resources.displayMetrics.density
    private val minFrameSize = 40f * resources.displayMetrics.density

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    /** The frame in the picture's own pixels. */
    val actualCropRect: RectF?
        get() {
            val bitmap = source ?: return null
            if (imageRect.width() <= 0f) return null
            // FIT_CENTER keeps the aspect ratio, so one factor serves both axes. A 2000 pixel wide
            // bitmap drawn 500 wide gives 4, and a frame edge 50 view pixels right of the image's
            // left edge maps to picture x 200.
            val scale = bitmap.width / imageRect.width()
            return RectF(
                (frame.left - imageRect.left) * scale, (frame.top - imageRect.top) * scale,
                (frame.right - imageRect.left) * scale, (frame.bottom - imageRect.top) * scale
            )
        }

    /** Size of the first frame against the picture, 0.01 to 1; other values give the whole picture. */
    fun setInitialFrameScale(scale: Float) {
        // Affects only the next layout. For example, 0.8 gives a centred frame 80% of the image's
        // width and height, while 0 or 1.5 falls back to the whole image.
        initialFrameScale = if (scale < 0.01f || scale > 1f) 1f else scale
    }

    /** Reads the picture at [uri], scaled down to at most 2048 pixels a side. */
    fun decode(uri: Uri): Bitmap? {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The first pass reads only the size. When the stream cannot be opened the size stays 0,
        // the sample stays 1, and the second open also returns null.
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // The sample doubles until the longer side fits. For 6000 by 4000, 6000 and 3000 exceed
        // 2048 but 1500 does not, so the sample is 4 and the result is about 1500 by 1000. This is
        // blocking I/O, meant to run on executor.
        while (max(bounds.outWidth, bounds.outHeight) / sample > 2048) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    /** Shows the picture; [cropRect] (in picture pixels) restores an earlier frame. */
    fun setImage(bitmap: Bitmap, cropRect: RectF?) {
        source = bitmap
        isLoaded = true
        pendingFrame = cropRect
        setImageBitmap(bitmap)
        // Without a size yet, layoutFrame returns early, and onSizeChanged lays out the frame once
        // the view is measured.
        layoutFrame()
    }

    fun getCroppedBitmap(): Bitmap? {
        val bitmap = source ?: return null
        val rect = actualCropRect ?: return null
        // Clamped so createBitmap never reaches past the bitmap and is at least one pixel in each
        // direction. In a 1000 pixel wide bitmap, a frame starting at 990.7 that is 50 wide
        // becomes left 990 and width 10.
        val left = rect.left.toInt().coerceIn(0, bitmap.width - 1)
        val top = rect.top.toInt().coerceIn(0, bitmap.height - 1)
        val width = rect.width().toInt().coerceIn(1, bitmap.width - left)
        val height = rect.height().toInt().coerceIn(1, bitmap.height - top)
        return Bitmap.createBitmap(bitmap, left, top, width, height)
    }

    /** Writes [bitmap] to [uri] as a JPEG. */
    fun save(bitmap: Bitmap, uri: Uri) {
        // Only a stream that cannot be opened throws. A compress that returns false does not.
        context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            ?: throw IllegalStateException("Cannot write $uri")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutFrame()
    }

    private fun layoutFrame() {
        val bitmap = source ?: return
        if (width == 0 || height == 0) return
        // The smaller ratio fits the whole bitmap. A 2000 by 1000 bitmap in a 1000 by 1500 view
        // gets scale 0.5, is drawn 1000 by 500, and is centred vertically at y 500 to 1000.
        val scale = min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val drawnWidth = bitmap.width * scale
        val drawnHeight = bitmap.height * scale
        imageRect.set((width - drawnWidth) / 2f, (height - drawnHeight) / 2f, (width + drawnWidth) / 2f, (height + drawnHeight) / 2f)
        val restore = pendingFrame
        if (restore != null) {
            frame.set(
                imageRect.left + restore.left * scale, imageRect.top + restore.top * scale,
                imageRect.left + restore.right * scale, imageRect.top + restore.bottom * scale
            )
            // A restored frame is clipped to the image, because the view's size can differ from
            // when the frame was saved.
            frame.intersect(imageRect)
            pendingFrame = null
        } else {
            val frameWidth = imageRect.width() * initialFrameScale
            val frameHeight = imageRect.height() * initialFrameScale
            frame.set(
                imageRect.centerX() - frameWidth / 2f, imageRect.centerY() - frameHeight / 2f,
                imageRect.centerX() + frameWidth / 2f, imageRect.centerY() + frameHeight / 2f
            )
        }
        publishFrame()
        invalidate()
    }

    // The frame in the parent's coordinates, for the views laid over it.
    private fun publishFrame() {
        // left and top are this view's position in its parent. The fields are static, so the last
        // view to publish is the one readers see.
        cropLeft = left + frame.left
        cropTop = top + frame.top
        cropRight = left + frame.right
        cropBottom = top + frame.bottom
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isLoaded) return
        val mask = Path().apply {
            // EVEN_ODD leaves the area covered by both rectangles unfilled, so only the image
            // outside the frame is darkened.
            fillType = Path.FillType.EVEN_ODD
            addRect(imageRect, Path.Direction.CW)
            addRect(frame, Path.Direction.CW)
        }
        canvas.drawPath(mask, maskPaint)
        canvas.drawRect(frame, framePaint)
        for (x in floatArrayOf(frame.left, frame.right)) for (y in floatArrayOf(frame.top, frame.bottom)) {
            canvas.drawCircle(x, y, handleRadius, handlePaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false before a picture is loaded lets touches pass to views beneath.
        // Afterwards every event is consumed, so moves keep arriving.
        if (!isLoaded) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Corners are tested before the frame's interior, so a touch near a corner inside
                // the frame resizes it rather than moving it.
                touchMode = cornerAt(event.x, event.y)
                if (touchMode == TOUCH_NONE && frame.contains(event.x, event.y)) touchMode = TOUCH_MOVE
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                // The last point is updated even when the frame is clamped, so movement past an
                // edge is lost rather than stored.
                lastX = event.x
                lastY = event.y
                when (touchMode) {
                    TOUCH_MOVE -> {
                        // The shift is limited to what keeps the frame inside the image. With
                        // frame.left 110 and imageRect.left 100, the frame can move at most 10
                        // pixels to the left.
                        val moveX = dx.coerceIn(imageRect.left - frame.left, imageRect.right - frame.right)
                        val moveY = dy.coerceIn(imageRect.top - frame.top, imageRect.bottom - frame.bottom)
                        frame.offset(moveX, moveY)
                    }
                    TOUCH_LEFT_TOP -> {
                        // coerceIn throws when its lower bound exceeds the upper bound, so max
                        // keeps the range valid when the frame is already narrower than
                        // minFrameSize near the image edge. The frame can then shrink no further.
                        frame.left = (frame.left + dx).coerceIn(imageRect.left, max(imageRect.left, frame.right - minFrameSize))
                        frame.top = (frame.top + dy).coerceIn(imageRect.top, max(imageRect.top, frame.bottom - minFrameSize))
                    }
                    TOUCH_RIGHT_TOP -> {
                        frame.right = (frame.right + dx).coerceIn(min(frame.left + minFrameSize, imageRect.right), imageRect.right)
                        frame.top = (frame.top + dy).coerceIn(imageRect.top, max(imageRect.top, frame.bottom - minFrameSize))
                    }
                    TOUCH_LEFT_BOTTOM -> {
                        frame.left = (frame.left + dx).coerceIn(imageRect.left, max(imageRect.left, frame.right - minFrameSize))
                        frame.bottom = (frame.bottom + dy).coerceIn(min(frame.top + minFrameSize, imageRect.bottom), imageRect.bottom)
                    }
                    TOUCH_RIGHT_BOTTOM -> {
                        frame.right = (frame.right + dx).coerceIn(min(frame.left + minFrameSize, imageRect.right), imageRect.right)
                        frame.bottom = (frame.bottom + dy).coerceIn(min(frame.top + minFrameSize, imageRect.bottom), imageRect.bottom)
                    }
                }
                publishFrame()
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchMode = TOUCH_NONE
        }
        return true
    }

    private fun cornerAt(x: Float, y: Float): Int {
        // Corners respond within three handle radii, 24 density-independent pixels. When the frame
        // is small enough that several corners are in reach, the first match in this order wins.
        val reach = handleRadius * 3
        val nearLeft = abs(x - frame.left) < reach
        val nearRight = abs(x - frame.right) < reach
        val nearTop = abs(y - frame.top) < reach
        val nearBottom = abs(y - frame.bottom) < reach
        return when {
            nearLeft && nearTop -> TOUCH_LEFT_TOP
            nearRight && nearTop -> TOUCH_RIGHT_TOP
            nearLeft && nearBottom -> TOUCH_LEFT_BOTTOM
            nearRight && nearBottom -> TOUCH_RIGHT_BOTTOM
            else -> TOUCH_NONE
        }
    }

    companion object {
        private const val TOUCH_NONE = 0
        private const val TOUCH_MOVE = 1
        private const val TOUCH_LEFT_TOP = 2
        private const val TOUCH_RIGHT_TOP = 3
        private const val TOUCH_LEFT_BOTTOM = 4
        private const val TOUCH_RIGHT_BOTTOM = 5

        /** The current crop frame in the parent's coordinates. */
        @JvmField var cropLeft = 0f
        @JvmField var cropTop = 0f
        @JvmField var cropRight = 0f
        @JvmField var cropBottom = 0f

        @JvmStatic
        val cropFrameBottom: Float get() = cropBottom
    }
}
