package sqlite

/** Holds the wrapper made for the current database. */
class DatabaseRef {
    /**
     * Null until a wrapper is made for the current database.
     */
    @JvmField
    var cached: CachedDatabase? = null
}
