package tasks

/** The default size and keep-alive (in minutes) of a connection pool. */
object ConnectionDefaults {
    /**
     * Returns the object itself, for callers that expect an instance getter.
     */
    @JvmStatic
    val instance: ConnectionDefaults
        get() = this

    const val MAX_IDLE_CONNECTIONS = 5
    const val KEEP_ALIVE = 5L
}
