package executor

/** Schedules the timeouts of pending results. */
typealias TimeoutScope = java.util.concurrent.ScheduledExecutorService
