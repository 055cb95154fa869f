package pagerlayout

/** The pages of a div pager. */
class PagerAdapter(@JvmField val items: List<Any?>)
