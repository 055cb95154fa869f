package arraymaps

/** A map kept in insertion order. */
open class SimpleIndexedMap<K, V> : LinkedHashMap<K, V>()
