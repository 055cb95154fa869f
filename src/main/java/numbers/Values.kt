package numbers

/** A byte variable value. */
class ByteValue(@JvmField val value: Byte)

/** An integer variable value. */
class IntValue(@JvmField val value: Int)

/** A short variable value. */
class ShortValue(@JvmField val value: Short)
