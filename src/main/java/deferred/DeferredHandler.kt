package deferred

/** Told when a deferred Firebase component becomes available. */
typealias DeferredHandler = com.google.firebase.inject.Deferred.DeferredHandler<Any?>
