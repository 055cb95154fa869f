package transforms

/** Maps one value to another. */
interface ValueFunction {
    /**
     * The input is non-null, but the result may be null.
     */
    fun apply(input: Any): Any?
}
