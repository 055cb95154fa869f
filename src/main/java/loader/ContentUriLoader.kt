package loader

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.UriLoader

/** Loads content, file and android.resource URIs through the provider's fetchers (Glide's UriLoader). */
@Suppress("UNCHECKED_CAST")
class ContentUriLoader(provider: UriFetcherProvider) :
    ModelLoader<Uri, Any> by UriLoader(UriLoader.LocalUriFetcherFactory { uri -> provider.createUriFetcher(uri) as DataFetcher<Any> })
