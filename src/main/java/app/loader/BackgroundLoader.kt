package app.loader

/** A load that runs in the background and reports when it has finished. */
class BackgroundLoader(private val onFinished: () -> Unit) {
    @JvmField var finished = false

    fun finish() {
        // The flag is set before the callback, so the callback sees finished as true. A second
        // call runs the callback again.
        finished = true
        onFinished()
    }
}
