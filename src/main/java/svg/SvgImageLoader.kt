/*
 * Fetches an image's bytes through the client inside the coroutine scope, decodes them and keeps
 * the bitmap in the cache under its URL, then reports on the main thread. The scope must be set
 * before any load; the client and decoder must be set before a load that misses the cache.
 */
package svg

import android.graphics.Bitmap
import app.images.ImageLoader
import cache.FileHolder
import http.HttpClient
import images.ImageCallback
import images.LoadReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import svgcache.SvgDecoder

/** Loads SVG images over HTTP, keeping decoded ones in its cache. */
class SvgImageLoader : ImageLoader {
    var client: HttpClient? = null
    var scope: CoroutineScope? = null
    var decoder: SvgDecoder? = null
    var cache: FileHolder? = null

    override fun hasSvgSupport(): Boolean = true

    override fun loadImage(imageUrl: String, callback: ImageCallback): LoadReference {
        val job = scope!!.launch {
            // A cached bitmap skips the fetch; a fetch throwing IOException, or bytes that do not
            // decode, ends in onError.
            val bitmap = (cache?.entries?.get(imageUrl) as Bitmap?) ?: try {
                decoder!!.decode(client!!.getBytes(imageUrl))?.also { cache?.entries?.put(imageUrl, it) }
            } catch (e: java.io.IOException) {
                null
            }
            withContext(Dispatchers.Main) {
                if (bitmap != null) callback.onSuccess(bitmap) else callback.onError()
            }
        }
        return LoadReference { job.cancel() }
    }

    override fun loadImageBytes(imageUrl: String, callback: ImageCallback): LoadReference = loadImage(imageUrl, callback)
}
