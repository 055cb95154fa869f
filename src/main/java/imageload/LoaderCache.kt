package imageload

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache

/** Caches parsed image URLs so repeated loads of one URL share the same GlideUrl. */
open class LoaderCache(size: Long) : ModelCache<GlideUrl, GlideUrl>(size)

/** The 500-entry URL cache of the HTTP loader. */
class LoaderLruCache(size: Long) : LoaderCache(size)
