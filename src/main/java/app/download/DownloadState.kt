package app.download

/**
 * The three states of a language model download: 0 running, 1 done (the model is on the device),
 * 2 failed (online translation only). Callers name the states differently; each name below is one
 * of the three values, and [ordinal] is its position.
 */
class DownloadState private constructor(val ordinal: Int, val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val InProgress = DownloadState(0, "InProgress")
        @JvmField val Complete = DownloadState(1, "Complete")
        @JvmField val Error = DownloadState(2, "Error")

        /**
         * The aliases are the same instances. For example, Missing, Loading and InProgress cannot
         * be told apart, and Idle prints as "Error".
         */
        @JvmField val Loading = InProgress
        @JvmField val Missing = InProgress
        @JvmField val Downloaded = Complete
        @JvmField val Update = Complete
        @JvmField val Offline = Complete
        @JvmField val Idle = Error
        @JvmField val Online = Error
    }
}
