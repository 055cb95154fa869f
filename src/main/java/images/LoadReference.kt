package images

/** A started image load; cancel() stops it. */
class LoadReference(private val onCancel: () -> Unit) {
    /**
     * Each call runs the cancel action again, with no once-only guard.
     */
    fun cancel() = onCancel()
}
