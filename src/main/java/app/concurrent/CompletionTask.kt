package app.concurrent

/** Work to run once a response has been delivered. */
typealias CompletionTask = Runnable
