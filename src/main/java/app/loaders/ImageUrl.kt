package app.loaders

import java.net.URL

/** An image address. */
class ImageUrl(val url: String) {
    /**
     * Each call makes a new URL; malformed text throws MalformedURLException.
     */
    fun toURL(): URL = URL(url)
    override fun toString(): String = url
}
