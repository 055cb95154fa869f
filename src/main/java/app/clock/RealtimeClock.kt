package app.clock

/** Milliseconds since boot. */
interface RealtimeClock {
    fun elapsedRealtime(): Long
}
