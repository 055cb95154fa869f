package premium

/** Which paywall screen is open and for what feature (used by the paywall's analytics). */
object RevenueCatInitializer {
    /**
     * Empty until a paywall sets it.
     */
    @JvmStatic
    var categoryName: String = ""

    /** False while the hesitant-user paywall is on screen. */
    @JvmStatic
    var hasPremium: Boolean = true
}
