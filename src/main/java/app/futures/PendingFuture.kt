package app.futures

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

/** A result that is computed later and can be cancelled. */
class PendingFuture(callable: Callable<Any?>) : FutureTask<Any?>(callable)
