package widgets

/** A div container that can draw its children outside its own bounds. */
interface ClippingLayout {
    fun setNeedClipping(needClipping: Boolean)
}
