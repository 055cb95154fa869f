package divdata

/** A div element and the child lists it may hold. */
class Div(
    private val base: DivBase,
    @JvmField val items: List<Any?>?,
    @JvmField val sections: List<Any?>?,
    @JvmField val footers: List<Any?>?,
) {
    /**
     * Returns the base the div was built with: its id and transitions.
     */
    fun value(): DivBase = base
}
