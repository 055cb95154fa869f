package descriptors

/** Describes a serialized type; used as a lookup key. */
data class TypeDescriptor(@JvmField val serialName: String)
