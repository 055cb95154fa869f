package app.datastore

/** Produces the value to store in place of data that could not be read. */
interface DataRecoveryHandler {
    /**
     * The handler receives the failure itself, so the replacement can depend on its cause.
     */
    fun transform(transformer: DataReadFailure): Any?
}
