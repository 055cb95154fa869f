package svgcache

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Decodes fetched image bytes; no SVG renderer is served, so only what the platform decodes gives a bitmap. */
class SvgDecoder(private val kind: Int) {
    /**
     * Returns null when the platform cannot decode the bytes, such as SVG text.
     */
    fun decode(bytes: ByteArray): Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
