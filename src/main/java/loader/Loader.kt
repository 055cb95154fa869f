package loader

import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** A Glide model loader; the factories below build them for Glide's registry. */
typealias Loader = ModelLoader<*, *>

/** Glide's registry of loader factories, handed to each factory's build. */
typealias LoaderRegistry = MultiModelLoaderFactory

/**
 * Each factory makes its loader from the registry, which gives it the other registered loaders.
 */
interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}

/** Opens an asset path of the given asset manager. */
interface AssetFetcherProvider {
    /**
     * AssetLoader passes the asset path as the second argument.
     */
    fun buildDataFetcher(model: AssetManager, width: String): DataFetcher<*>
}

/** Opens a content or file URI. */
interface UriFetcherProvider {
    /**
     * Called for each URI that Glide's UriLoader accepts.
     */
    fun createUriFetcher(uri: Uri): DataFetcher<*>
}
