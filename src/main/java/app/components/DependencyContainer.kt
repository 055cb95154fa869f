package app.components

/** Gives the components registered for a type. */
interface DependencyContainer {
    /**
     * ComponentRegistry answers with a plain map read, null when absent.
     */
    fun lookup(type: Class<*>): Any?
}
