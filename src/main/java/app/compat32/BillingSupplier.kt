package app.compat32

/** A supplier of the billing library's other version (its minified zzhe), which 7.1.1 lacks: ProductCatalog's last role reads it. */
interface BillingSupplier<T> {
    /**
     * Each call yields the supplied value; nothing caches it at this level.
     */
    fun zzc(): T
}
