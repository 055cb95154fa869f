package store

/** What a store is built from: its serializer and the scope its work runs in. */
class StoreConfig(@JvmField val serializer: Any, @JvmField val scope: Any)
