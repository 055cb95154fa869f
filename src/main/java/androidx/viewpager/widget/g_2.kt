package androidx.viewpager.widget

/** Told when a background task succeeds or fails. */
interface g_2 {
    /**
     * onSuccess carries no result; handleException receives the failure.
     */
    fun onSuccess()

    fun handleException(e: Exception)
}
