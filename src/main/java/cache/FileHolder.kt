package cache

import android.util.LruCache

/** A cached file, or a small in-memory cache of loaded entries by key. */
class FileHolder {
    @JvmField var file: Any? = null
    @JvmField var entries: LruCache<String, Any>? = null

    /**
     * maxEntries counts entries because sizeOf is not overridden, and it must be positive.
     */
    constructor(maxEntries: Int) {
        entries = LruCache(maxEntries)
    }

    constructor(file: java.io.File) {
        this.file = file
    }
}
