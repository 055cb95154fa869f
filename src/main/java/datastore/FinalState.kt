package datastore

/** The state of a store that was closed, with the reason, if any. */
class FinalState(@JvmField val finalException: Throwable)
