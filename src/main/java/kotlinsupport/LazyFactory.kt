package kotlinsupport

/** Makes lazily computed values, with the thread-safety mode given by name. */
object LazyFactory {
    /**
     * lazy defaults to SYNCHRONIZED, so this matches createSynchronized.
     */
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** mode is a lazy thread-safety mode: NONE, PUBLICATION or SYNCHRONIZED. */
    @JvmStatic
    fun <T> create(mode: Enum<*>, initializer: () -> T): Lazy<T> =
        lazy(LazyThreadSafetyMode.valueOf(mode.name), initializer)

    /**
     * Only one thread runs the initializer, and the others wait for its value.
     */
    @JvmStatic
    fun <T> createSynchronized(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
}
