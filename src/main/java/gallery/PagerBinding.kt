package gallery

/** A div pager bound to its view: the container view and the adapter of its pages. */
class PagerBinding(@JvmField val container: Any, @JvmField val adapter: Any)
