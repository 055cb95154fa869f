package app.emoji

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

/** Handlers whose messages are not held back by synchronization barriers. */
object AsyncHandlers {
    /**
     * HandlerCompat also covers API levels that lack the platform's createAsync.
     */
    @JvmStatic
    fun createAsync(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
