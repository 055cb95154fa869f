package inject

import javax.inject.Provider

/** Creates its value on the first get and returns the same value afterwards. */
class LazyProvider(initializer: () -> Any) : Provider<Any> {
    /**
     * The default lazy is synchronized, so the initializer runs once under concurrent gets. A
     * throw makes the next get retry.
     */
    private val value by lazy(initializer)

    override fun get(): Any = value
}
