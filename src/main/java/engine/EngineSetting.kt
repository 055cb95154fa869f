package engine

/** One timeout of the engine's connections, in milliseconds. */
class EngineSetting(val millis: Long) {
    /**
     * 100_000 ms is 100 seconds, the same for both defaults.
     */
    companion object {
        /** The connect timeout's default. */
        @JvmField
        val DEFAULT_PRIMARY = EngineSetting(100_000)

        /** The socket (read/write) timeout's default. */
        @JvmField
        val DEFAULT_SECONDARY = EngineSetting(100_000)
    }
}
