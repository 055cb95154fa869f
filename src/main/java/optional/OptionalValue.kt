package optional

/** A value that may be absent. */
class OptionalValue(@JvmField val value: Any?)
