package app.images

import images.ImageCallback
import images.LoadReference

/** Loads an image by URL and reports it to the callback; the reference cancels the load. */
interface ImageLoader {
    fun loadImage(imageUrl: String, callback: ImageCallback): LoadReference

    fun loadImageBytes(imageUrl: String, callback: ImageCallback): LoadReference

    /** True when the loader can decode SVG itself. */
    fun hasSvgSupport(): Boolean
}
