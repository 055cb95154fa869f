package app.download

import kotlinx.coroutines.CompletableDeferred

/** A model download whose outcome arrives once, through its channel. */
class DownloadRequest {
    @JvmField
    val channel = DownloadOutcome()
}

/** Completed once with the final download state, or with the failure that ended the download. */
class DownloadOutcome {
    private val result = CompletableDeferred<DownloadState>()

    fun complete(cause: Throwable?, state: DownloadState) {
        // A cause wins over state. Only the first call counts, since CompletableDeferred ignores
        // later completions.
        if (cause != null) result.completeExceptionally(cause) else result.complete(state)
    }

    /**
     * Suspends until completion and rethrows a cause given to complete.
     */
    suspend fun await(): DownloadState = result.await()
}
