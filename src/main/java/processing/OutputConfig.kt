package processing

/** An output surface of a processor node; targets is the bit set of use cases it feeds. */
class OutputConfig(@JvmField val targets: Int)
