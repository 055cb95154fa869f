package observers

import app.ui.binding.Observer

/** Observes a state: each new value, or the error that replaced it. */
interface StateObserver : Observer {
    /**
     * ObserverWrapper calls this, instead of dispatch, for Throwable values.
     */
    fun onError(error: Throwable)
}
