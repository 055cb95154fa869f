package imageload

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/** Opens a local URI for an image load. */
interface FetcherFactory {
    /**
     * Returns the fetcher that streams this URI's data for one load.
     */
    fun buildFetcher(uri: Uri): DataFetcher<*>
}
