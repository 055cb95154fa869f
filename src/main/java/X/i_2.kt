package X

import androidx.collection.LongSparseArray

/** A map from long keys to values, in key order: i size, g key at, j value at, h put, d get, b clear. */
class i_2(capacity: Int = 10) {
    /**
     * Keys stay sorted, so index order is key order; putting an existing key replaces its value.
     */
    private val map = LongSparseArray<Any?>(capacity)

    fun i(): Int = map.size()
    fun g(index: Int): Long = map.keyAt(index)
    fun j(index: Int): Any? = map.valueAt(index)
    fun h(key: Long, value: Any?) = map.put(key, value)
    fun d(key: Long): Any? = map.get(key)
    fun b() = map.clear()
}
