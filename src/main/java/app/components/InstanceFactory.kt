package app.components

/** Creates a new instance of one type. */
interface InstanceFactory {
    /**
     * The return type is non-null, so a factory can never give null.
     */
    fun newInstance(): Any
}
