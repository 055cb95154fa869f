package Ib

/** A div background; a() gives its kind, such as a solid colour ([Xg]). */
class Xi(private val background: Any) {
    /**
     * Returns the object given at construction, the same reference each time.
     */
    fun a(): Any = background
}
