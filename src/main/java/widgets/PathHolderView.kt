package widgets

/** A view that stands for the div element at a path in the card. */
interface PathHolderView {
    /**
     * Null is a permitted result.
     */
    fun getPath(): String?
}
