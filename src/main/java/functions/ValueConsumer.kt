package functions

/** Receives a bound variable's new value and shows it in the view. */
interface ValueConsumer {
    /**
     * t may be null, so implementations must accept a null value.
     */
    fun updateChecked(t: Any?)
}
