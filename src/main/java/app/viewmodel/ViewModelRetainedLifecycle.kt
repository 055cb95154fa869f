package app.viewmodel

/** Lifecycle of one view model's retained objects; listeners run once when the view model is cleared. */
class ViewModelRetainedLifecycle {
    private val listeners = ArrayList<() -> Unit>()
    private var cleared = false

    fun addOnClearedListener(listener: () -> Unit) {
        // A listener added after clearing would never run, so adding one then throws.
        check(!cleared) { "There was a race between the call to add/remove an OnClearedListener and onCleared." }
        listeners.add(listener)
    }

    fun dispatchOnCleared() {
        // The flag is set before dispatch, so a listener that adds another listener throws.
        cleared = true
        listeners.forEach { it() }
    }
}
