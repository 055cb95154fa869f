package executor

/** The executor that merges finished results. */
typealias MergeStrategy = java.util.concurrent.Executor
