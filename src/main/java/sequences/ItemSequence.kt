package sequences

/** The items of a div collection, in order. */
class ItemSequence(@JvmField val items: List<Any?>)
