package app.settings

/** Crash-reporting settings: when they expire and which reports to collect. */
data class Settings(
    @JvmField val settingsVersion: Int,
    @JvmField val cacheDurationSeconds: Int,
    @JvmField val expiresAtMillis: Long,
    @JvmField val collectReports: Boolean,
    @JvmField val collectAnrs: Boolean
)
