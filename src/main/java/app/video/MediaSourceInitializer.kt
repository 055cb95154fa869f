package app.video

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.io.IOException

/** Points a video retriever or extractor at a source object (a buffer, a file descriptor...). */
interface MediaSourceInitializer {
    fun initialize(arg1: MediaMetadataRetriever, arg2: Any)

    /**
     * Only extractor setup declares IOException.
     */
    @Throws(IOException::class)
    fun initializeExtractor(arg1: MediaExtractor, arg2: Any)
}
