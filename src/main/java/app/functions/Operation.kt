package app.functions

/** A function of one value. */
interface Operation {
    /**
     * Both the input and the result are untyped and may be null.
     */
    fun apply(input: Any?): Any?
}
