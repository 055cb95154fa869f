package app.components

/** Gives the instance registered for a type, or null. */
interface ComponentLookup {
    /**
     * RestrictedLookup shows that implementations may throw for types they do not serve.
     */
    fun get(type: Class<*>): Any?
}
