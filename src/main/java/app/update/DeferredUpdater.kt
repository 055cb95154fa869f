package app.update

/** Applies a state update later; [pending] while one is requested. */
class DeferredUpdater(private val apply: (Any?, Boolean) -> Unit) {
    @JvmField var pending = false
    @JvmField var state: Any? = null

    fun update(state: Any?, animate: Boolean) = apply(state, animate)
}
