/*
 * Converts YUV_420_888 camera frames to ARGB_8888 bitmaps on the CPU, and rotates and crops
 * bitmaps. imageToBitmap copies each plane into a byte array, builds every pixel with integer
 * coefficients scaled by 1024, and writes the pixel array into a new bitmap.
 */
package overlay2

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import java.nio.ByteBuffer

object ImageUtils {
    /**
     * 0x40000 is 256 shl 10, so a clamped channel shifted right by 10 always falls in 0..255.
     */
    val clampRange: IntRange = 0 until 0x40000

    fun imageToBitmap(image: Image): Bitmap {
        if (image.format != ImageFormat.YUV_420_888) {
            throw IllegalArgumentException("Unsupported image format $(image.format)")
        }
        /*
         * Converting from YUV_420_888 format with a slow but simple CPU implementation.
         */
        val planes: Array<Image.Plane> = image.planes
        val planesData: MutableList<ByteArray> = ArrayList(planes.size)
        for (plane: Image.Plane in planes) {
            val buffer: ByteBuffer = plane.buffer
            // Copies the whole buffer, row padding included, then rewinds so the plane's buffer is
            // left at its start.
            val data: ByteArray = ByteArray(size = buffer.capacity())
            buffer.get(data)
            buffer.rewind()
            planesData.add(data)
        }
        // Both chroma planes are read with plane 1's strides, so U and V share one offset.
        val stridesAndSizes: Int = planes[0].rowStride
        val stridesAndSizes1: Int = planes[1].rowStride
        val stridesAndSizes2: Int = planes[1].pixelStride
        val width: Int = image.width
        val height: Int = image.height
        val pixels: IntArray = IntArray(size = width * height)
        run {
            var i: Int = 0
            for (y: Int in 0 until height) {
                val uvStride: Int = stridesAndSizes * y
                // Chroma is subsampled 2x2, so pixel (5, 3) reads chroma column 2 of chroma row 1.
                val uvRow: Int = stridesAndSizes1 * (y shr 1)
                for (x: Int in 0 until width) {
                    val luma: Int = planesData[0][uvStride + x].toInt() and 0xFF
                    val uvOffset: Int = stridesAndSizes2 * (x shr 1) + uvRow
                    val u: Int = (planesData[1][uvOffset].toInt() and 0xFF) - 128
                    val v: Int = (planesData[2][uvOffset].toInt() and 0xFF) - 128
                    // Example: luma 235 with u = v = 0 gives 219 * 1192 shr 10 = 254 in each
                    // channel, near white; luma 16 or less gives black.
                    val scaledLuma: Int = maxOf(luma - 16, 0) * 1192
                    val red: Int = scaledLuma + v * 1634
                    val green: Int = scaledLuma - v * 833 - u * 400
                    val blue: Int = scaledLuma + u * 2066
                    pixels[i++] =
                        (-0x1000000 or
                                ((red.coerceIn(clampRange) shr 10 and 0xFF) shl 16) or
                                ((green.coerceIn(clampRange) shr 10 and 0xFF) shl 8) or
                                (blue.coerceIn(clampRange) shr 10 and 0xFF))
                }
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Rotates an image according to [rotation], then crops it according to [cropRect].
     */
    fun rotateAndCrop(image: Bitmap, rotation: Int, cropRect: Rect): Bitmap {
        // createBitmap crops cropRect out of the unrotated image, then rotates the crop with
        // filtering. cropRect must lie inside image, or the call throws.
        val matrix: Matrix = Matrix().apply { preRotate(rotation.toFloat()) }
        return Bitmap.createBitmap(
            image,
            cropRect.left,
            cropRect.top,
            cropRect.width(),
            cropRect.height(),
            matrix,
            true,
        )
    }
}
