package app.components

/** Builds one component from the lookup it is registered with. */
interface ComponentCreator {
    /**
     * The returned instance can never be null.
     */
    fun create(arg: ComponentLookup): Any
}
