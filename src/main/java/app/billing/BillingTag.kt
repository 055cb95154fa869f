package app.billing

/**
 * Same text as LogTag.tag, so billing messages share one log filter.
 */
object BillingTag {
    /** The log tag of billing messages. */
    @JvmStatic
    val instance: String = "BillingHelper"
}
