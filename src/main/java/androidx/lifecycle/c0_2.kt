package androidx.lifecycle

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** Decodes a base64 preview image (optionally a data: URL) and hands the bitmap, or null, on. */
class c0_2(
    private val base64: String,
    private val synchronous: Boolean,
    private val onDecoded: (Bitmap?) -> Unit
) : Runnable {
    override fun run() {
        // For a data URL, only the part after the first comma is the payload.
        val data = if (base64.startsWith("data:")) base64.substringAfter(',') else base64
        val bitmap = try {
            val bytes = Base64.decode(data, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
        // An interrupted run skips the callback, so a cancelled decode reports nothing.
        if (!Thread.currentThread().isInterrupted) onDecoded(bitmap)
    }
}
