package adtracking

/** Makes a new instance of the type it stands for. */
interface ObjectConstructor {
    /**
     * The return type allows null, so callers must handle a null instance.
     */
    fun construct(): Any?
}
