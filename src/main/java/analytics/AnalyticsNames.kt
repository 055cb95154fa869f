package analytics

/** Event names built from a screen name and an action. */
object AnalyticsNames {
    /**
     * No separator is added, and a null screen name gives the text "null" before action.
     */
    @JvmStatic
    fun concat(screenName: String?, action: String): String = screenName + action

    @JvmStatic
    fun buildEventName(screenName: String?, action: String): String = concat(screenName, action)
}
