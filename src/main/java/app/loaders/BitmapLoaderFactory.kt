package app.loaders

import android.graphics.BitmapFactory
import java.io.InputStream

/** Loads through the wrapped loader; kind 1 decodes the stream it gives into a bitmap. */
class BitmapLoaderFactory(private val wrapped: ImageModelLoader, private val kind: Int) : ImageModelLoader {
    override fun handles(model: Any): Boolean = wrapped.handles(model)

    override fun load(model: Any): Any? {
        val data = wrapped.load(model)
        // Kind 1 reads and closes the stream; the result is null when it cannot be decoded. Other
        // kinds and non-stream data pass through unchanged.
        return if (kind == 1 && data is InputStream) data.use { BitmapFactory.decodeStream(it) } else data
    }
}
