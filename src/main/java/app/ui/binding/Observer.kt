package app.ui.binding

/** Receives the values an observable dispatches. */
interface Observer {
    fun dispatch(value: Any?)
}
