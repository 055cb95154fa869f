package app.imaging

/** Releases what an image component holds. */
interface ImageCallbacks {
    fun release()
}
