package updates

/** An activity result callback whose handler is onResult. */
interface ActivityResultCallback<T> : androidx.activity.result.ActivityResultCallback<T> {
    fun onResult(result: T)

    /**
     * Implementers write onResult, and the framework's callback forwards to it.
     */
    override fun onActivityResult(result: T) = onResult(result)
}
