package values

/** Supplies a current (default) value. */
interface ValueSupplier {
    /**
     * Null is a permitted result.
     */
    fun currentValue(): Any?
}
