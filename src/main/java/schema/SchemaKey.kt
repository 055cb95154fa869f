package schema

/** Names one entry of a type's schema; used as a lookup key. */
data class SchemaKey(@JvmField val name: String)
