package pagerlayout

/** A pager's start and end padding, in pixels. */
class Paddings(@JvmField val start: Float, @JvmField val end: Float)
