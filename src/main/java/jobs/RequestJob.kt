package jobs

/** The job of one running request, completed or cancelled by its engine. */
typealias RequestJob = kotlinx.coroutines.CompletableJob
