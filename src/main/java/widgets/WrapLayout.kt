package widgets

/** A div container that wraps its children into rows (0) or columns (1). */
interface WrapLayout {
    fun setWrapDirection(direction: Int)
}
