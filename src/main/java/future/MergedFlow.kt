package future

/** The combined result of several futures. */
typealias MergedFlow = com.google.common.util.concurrent.ListenableFuture<*>
