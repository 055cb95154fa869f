package app.errors

/** Collects the errors met while binding a div card. */
class ErrorCollector {
    @JvmField val errors = ArrayList<Throwable>()

    fun logError(throwable: Throwable) {
        // Errors are kept in reporting order, duplicates included.
        errors.add(throwable)
    }
}
