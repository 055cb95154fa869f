package app.supply

/** Makes a new empty object of the type it stands for. */
interface ObjectFactory {
    /**
     * Each call makes a new object; none is shared between calls.
     */
    fun newInstance(): Any
}
