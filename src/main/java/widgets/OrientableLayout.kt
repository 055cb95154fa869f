package widgets

/** A div container laid out in rows (0) or columns (1). */
interface OrientableLayout {
    fun setOrientation(orientation: Int)
}
