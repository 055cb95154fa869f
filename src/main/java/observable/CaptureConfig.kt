package observable

/** One capture of a request. */
class CaptureConfig(private val id: Int) {
    /**
     * The id is fixed at construction and never changes.
     */
    fun getId(): Int = id
}
