package app.loaders

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ResourceLoader

/**
 * Glide loaders of the app's packaged data: file:///android_asset/ URIs through the factory's
 * asset streams, or resource ids through the given URI loader (Glide's AssetUriLoader and
 * ResourceLoader).
 */
@Suppress("UNCHECKED_CAST")
class LoaderAdapter private constructor(delegate: ModelLoader<*, *>) : ModelLoader<Any, Any> by (delegate as ModelLoader<Any, Any>) {
    /**
     * Adapts the app's fetcher factory to Glide's AssetFetcherFactory interface.
     */
    constructor(kind: Int, assets: AssetManager, factory: AssetFetcherFactory) :
        this(AssetUriLoader(assets, AssetUriLoader.AssetFetcherFactory { manager, path -> factory.createFetcher(manager, path) }))

    constructor(resources: Resources, uriLoader: ModelLoader<Uri, *>) :
        this(ResourceLoader(resources, uriLoader as ModelLoader<Uri, Any>))
}
