package app.versioning

interface Versioned {
    /**
     * The version this object reports, as an integer.
     */
    fun version(): Int
}
