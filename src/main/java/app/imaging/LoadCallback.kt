package app.imaging

/** Told whether an image load or save worked. */
interface LoadCallback {
    fun onSuccess()
    fun onError(arg: Exception)
}
