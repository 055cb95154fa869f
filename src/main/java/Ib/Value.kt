package Ib

/** A value of a div property, read for the current variables. */
fun interface Value {
    /**
     * The result may be null or of any type; callers cast it.
     */
    fun a(resolver: vb.h_2): Any?
}
