package imageload

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader

/** Loads local URIs through the factory's fetchers (Glide's UriLoader). */
@Suppress("UNCHECKED_CAST")
class UriLoader(factory: FetcherFactory) : ModelLoader<Uri, Any> by com.bumptech.glide.load.model.UriLoader(
    com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory { uri -> factory.buildFetcher(uri) as DataFetcher<Any> }
)
