package div.render

/** The formats a downloaded animation is cached in, with their file extensions. */
enum class CacheFileFormat(@JvmField val extension: String) {
    /**
     * The extensions include the leading dot, so they are appended straight to a base name.
     */
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz")
}
