package app.processing

/** Processes items in batches; [advance] moves to the next batch. */
class BatchProcessor(private val next: (BatchProcessor) -> Unit) {
    @JvmField var finished = false

    /**
     * Each call hands this processor to next, and finished is not read here.
     */
    fun advance() = next(this)
}
