package app.loaders

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.UriLoader

/** Loads local URIs through the factory's fetchers (Glide's UriLoader). */
@Suppress("UNCHECKED_CAST")
class WrappingLoader(factory: UriFetcherFactory) :
    ModelLoader<Uri, Any> by UriLoader(UriLoader.LocalUriFetcherFactory { uri -> factory.createUriFetcher(uri) as DataFetcher<Any> })
