package cache

/** Ads loaded on one screen and kept for the next ones, each with its loaded flag. */
object SharedCache {
    /**
     * These are held for the whole process, so a cached item outlives the screen that loaded it.
     */
    @JvmField var firstItem: Any? = null
    @JvmField var firstLoaded = false
    @JvmField var secondItem: Any? = null
    @JvmField var secondLoaded = false
    @JvmField var thirdItem: Any? = null
    @JvmField var fourthItem: Any? = null
}
