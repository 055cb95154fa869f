package app.camera

/** Tags attached to a capture, by key. */
class MetadataBundle(@JvmField val tags: Map<String, Any?>) {
    companion object {
        /**
         * One shared instance for captures with no tags; its map stays empty.
         */
        @JvmField
        val EMPTY = MetadataBundle(emptyMap())
    }
}
