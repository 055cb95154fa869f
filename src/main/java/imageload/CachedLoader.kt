package imageload

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import java.io.InputStream

/** Loads http(s) URLs, reusing cached GlideUrl objects (Glide's HttpGlideUrlLoader). */
class CachedLoader(cache: LoaderCache, kind: Int) : ModelLoader<GlideUrl, InputStream> by HttpGlideUrlLoader(cache)
