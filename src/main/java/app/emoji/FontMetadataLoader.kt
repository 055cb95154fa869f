package app.emoji

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import app.model.EmojiMetadataRepo

/** Fetches the emoji font a font request names and hands its metadata to [callback]. */
class FontMetadataLoader(@JvmField val context: Context, private val request: FontRequest) {
    @JvmField val lock = Any()
    @JvmField var callback: Callback? = null

    interface Callback {
        fun onLoaded(repo: EmojiMetadataRepo)
        fun onFailed(throwable: Throwable)
    }

    /** The one font the request yields; fails when the provider finds none. */
    fun fetchFont(): FontsContractCompat.FontInfo {
        // With a null cancellation signal, a fetch in progress cannot be cancelled.
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        // Only the first font is used. An empty result throws rather than returning null.
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    fun cleanUp() {
        // Cleared under lock, so this pairs with code reading the callback under the same lock.
        synchronized(lock) { callback = null }
    }
}
