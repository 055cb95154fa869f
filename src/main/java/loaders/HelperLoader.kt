package loaders

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import div.render.DivViewHelper
import imageload.LoaderCache
import java.io.InputStream

/** Loads http(s) URLs through the URL cache that the helper holds (Glide's HttpGlideUrlLoader). */
class HelperLoader(helper: DivViewHelper) :
    ModelLoader<GlideUrl, InputStream> by HttpGlideUrlLoader(helper.payload as LoaderCache)
