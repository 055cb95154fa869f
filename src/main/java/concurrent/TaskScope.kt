package concurrent

/** The scope a store's background work runs in. */
interface TaskScope
