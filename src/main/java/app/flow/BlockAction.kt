package app.flow

/** A block of work run later. */
fun interface BlockAction {
    /**
     * This is a fun interface, so a Kotlin lambda converts to it directly.
     */
    fun run()
}
