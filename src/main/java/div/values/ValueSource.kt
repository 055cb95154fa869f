package div.values

/** Checks whether a value is acceptable for a variable or property. */
interface ValueSource {
    /**
     * The value is non-null, so a null has to be dealt with before calling.
     */
    fun matches(value: Any): Boolean
}
