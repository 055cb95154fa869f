package app.loaders

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/** Opens a local URI. */
interface UriFetcherFactory {
    /**
     * Each call returns a fetcher for that uri; WrappingLoader casts it to DataFetcher<Any>.
     */
    fun createUriFetcher(uri: Uri): DataFetcher<*>
}
