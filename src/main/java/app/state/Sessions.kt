package app.state

/** A session's registry: its controller and the entries it holds. */
class SessionRegistry {
    @JvmField var controller: Any? = null
    @JvmField var entries: Any? = null
}

/** Tells its listener when the session changes. */
class SessionController(@JvmField val listener: Listener) {
    /**
     * A fun interface, so a Kotlin lambda can serve as the listener.
     */
    fun interface Listener {
        fun notifyChanged()
    }
}

/** Receives a session's results. */
interface SessionCallback
