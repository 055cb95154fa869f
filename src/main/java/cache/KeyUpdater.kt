package cache

import java.security.MessageDigest

/** Adds an option's value to a cache key digest. */
interface KeyUpdater {
    /**
     * Equal values must feed equal bytes, or equal options give different keys.
     */
    fun update(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest)
}
