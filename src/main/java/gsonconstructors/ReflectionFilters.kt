package gsonconstructors

object ReflectionFilters {
    /** Every filter must be a function that accepts the reflective access. */
    @JvmStatic
    fun check(filters: List<*>) {
        // Filters are checked in list order, and checking stops at the first one that returns
        // false.
        for (filter in filters) {
            @Suppress("UNCHECKED_CAST")
            if ((filter as () -> Boolean)() == false) throw IllegalStateException("Reflective access is blocked by a filter")
        }
    }
}
