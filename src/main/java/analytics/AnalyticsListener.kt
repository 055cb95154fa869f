package analytics

/** A screen whose lists report the user's actions back to it. */
interface AnalyticsListener
