package deferred

/** A Firebase component provider. */
typealias DeferredProvider = com.google.firebase.inject.Provider<Any?>
