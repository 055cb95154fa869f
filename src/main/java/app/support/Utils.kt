package app.support

import android.animation.ObjectAnimator
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.view.View
import androidx.viewbinding.ViewBindings
import app.codec.EncodeException
import app.tasks.CameraImage
import java.io.BufferedReader
import java.io.ByteArrayOutputStream

object Utils {
    /** Shared builder for cache keys made on the main thread. */
    @JvmField
    val stringBuilder = StringBuilder()

    /**
     * Takes the id first and then the parent, the reverse of the ViewBindings order.
     */
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun readText(reader: BufferedReader): String = reader.readText()

    /** Nudges a forward arrow sideways and back, again and again, to invite a tap. */
    @JvmStatic
    fun animateClick(view: View) {
        // Six density-independent pixels; on a density-3 screen that is 18 px.
        val shift = 6f * view.resources.displayMetrics.density
        ObjectAnimator.ofFloat(view, "translationX", 0f, shift, 0f).apply {
            duration = 1200L
            // Repeats without end; nothing here stops it.
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    /**
     * Encodes the crop of a YUV_420_888 image as JPEG. The rotation is not applied to the pixels;
     * it travels with the image's Exif.
     */
    @JvmStatic
    @Throws(EncodeException::class)
    fun encodeYuvToJpeg(image: CameraImage, cropRect: Rect, quality: Int, rotationDegrees: Int): ByteArray {
        val width = image.width
        val height = image.height
        val planes = image.planes
        // NV21 holds a full Y plane plus V and U at a quarter size each. For example, 640x480
        // needs 307200 + 153600 = 460800 bytes.
        val nv21 = ByteArray(width * height * 3 / 2)
        val yPlane = planes[0]
        var out = 0
        for (row in 0 until height) {
            for (col in 0 until width) {
                // Row and pixel strides skip any padding in the plane, so the output rows are
                // packed tightly.
                nv21[out++] = yPlane.buffer.get(row * yPlane.rowStride + col * yPlane.pixelStride)
            }
        }
        val uPlane = planes[1]
        val vPlane = planes[2]
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                // NV21 interleaves V before U, one pair for each 2x2 block of pixels.
                nv21[out++] = vPlane.buffer.get(row * vPlane.rowStride + col * vPlane.pixelStride)
                nv21[out++] = uPlane.buffer.get(row * uPlane.rowStride + col * uPlane.pixelStride)
            }
        }
        val stream = ByteArrayOutputStream()
        val yuv = YuvImage(nv21, ImageFormat.NV21, width, height, null)
        // cropRect is in the image's unrotated pixel coordinates, and quality runs from 0 to 100.
        if (!yuv.compressToJpeg(cropRect, quality, stream)) {
            throw EncodeException("YuvImage failed to encode jpeg.")
        }
        return stream.toByteArray()
    }
}
