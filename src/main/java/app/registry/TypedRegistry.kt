package app.registry

/** Entries registered for one key type. */
class TypedRegistry(@JvmField val keyType: Class<*>, @JvmField val entries: Any?)
