package http

/** URL parameters kept in their encoded form, in insertion order. */
class EncodedParamsBuilder {
    @JvmField
    val storage = LinkedHashMap<String, MutableList<String>>()

    fun appendAll(values: Iterable<String>, name: String) {
        // Values are added to any existing ones for the name, and duplicates are kept. An empty
        // list still creates the name.
        storage.getOrPut(name) { ArrayList() }.addAll(values)
    }

    fun getAll(name: String): List<String>? = storage[name]
}
