package app.cache

import app.keys.CacheKey
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

/** A disk cache of image files by key. */
interface FileCache {
    /**
     * Null when nothing is cached under the key.
     */
    fun getFile(arg: CacheKey): File?
    fun putFile(arg1: CacheKey, arg2: DiskCache.Writer)
    fun clearCache()
}
