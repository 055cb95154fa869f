package pages

/** The pages of a div pager. */
class PageAdapter(@JvmField val items: List<Any?>)
