package M3

/**
 * Held in memory only, so both values reset when the process restarts.
 */
object AppState {
    /** The screen the current paywall was opened from. */
    @JvmStatic
    var currentPremiumScreenSource: String = ""

    /** Set when the weekly paywall closes, so the screen behind it returns to home. */
    @JvmStatic
    var shouldNavigateToHome: Boolean = false
}
