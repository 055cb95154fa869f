package loader

import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader

/** Loads file:///android_asset/ URIs through the provider's fetchers (Glide's AssetUriLoader). */
@Suppress("UNCHECKED_CAST")
class AssetLoader(kind: Int, assets: AssetManager, provider: AssetFetcherProvider) :
    ModelLoader<Uri, Any> by AssetUriLoader(
        assets,
        AssetUriLoader.AssetFetcherFactory { manager, path -> provider.buildDataFetcher(manager, path) as DataFetcher<Any> }
    )
