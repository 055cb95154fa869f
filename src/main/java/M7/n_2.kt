package M7

/** The rollout assignments recorded for a session. */
class n_2 {
    /**
     * Starts empty; it is a plain ArrayList, not synchronized.
     */
    @JvmField val assignments = ArrayList<Any>()
}
