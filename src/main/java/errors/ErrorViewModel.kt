package errors

/** What the error overlay of a div view shows: the counter, or the details panel. */
data class ErrorViewModel(
    @JvmField val showDetails: Boolean,
    @JvmField val errorCount: Int,
    @JvmField val warningCount: Int,
    @JvmField val errorDetails: String,
    @JvmField val warningDetails: String
) {
    /**
     * With both counts the text is "errors/warnings", so 3 and 2 give "3/2". With neither it is
     * empty.
     */
    fun counterText(): String = when {
        errorCount > 0 && warningCount > 0 -> "$errorCount/$warningCount"
        errorCount > 0 -> errorCount.toString()
        warningCount > 0 -> warningCount.toString()
        else -> ""
    }
}
