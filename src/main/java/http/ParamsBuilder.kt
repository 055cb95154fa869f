package http

/** URL parameters by name, each with a list of values. */
interface ParamsBuilder {
    fun appendAll(values: Iterable<String>, name: String)

    /**
     * Null means the name is absent, which is different from an empty list of values.
     */
    fun getAll(name: String): List<String>?

    fun entries(): Set<Map.Entry<String, List<String>>>

    fun names(): Set<String>
}
