package indicatorshape

/** How one indicator item is drawn. */
abstract class ItemStyle(@JvmField val color: Int)
