package jobs

/** The job that owns a client's work. */
typealias ParentJob = kotlinx.coroutines.Job
