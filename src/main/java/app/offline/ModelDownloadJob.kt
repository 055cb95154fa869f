package app.offline

import app.download.DownloadOutcome

/** A running offline model download; its outcome arrives once, through its channel. */
class ModelDownloadJob {
    /**
     * One channel per job, and its outcome is delivered once.
     */
    @JvmField
    val channel = DownloadOutcome()
}
