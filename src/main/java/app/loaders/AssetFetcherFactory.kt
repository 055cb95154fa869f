package app.loaders

import android.content.res.AssetManager
import com.bumptech.glide.load.data.DataFetcher
import java.io.InputStream

/** Opens an asset path as a stream. */
interface AssetFetcherFactory {
    fun createFetcher(context: AssetManager, asset: String): DataFetcher<InputStream>
}
