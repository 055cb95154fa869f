package app.model

/** The metadata of one app session: the store it is saved in and the session's id. */
interface MetadataSession {
    /**
     * Both are nullable and untyped, so an implementer may leave either unset.
     */
    val store: Any?
    val sessionId: Any?
}
