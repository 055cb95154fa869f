package ads3

/** A screen that follows the interstitial: the splash finishes early once one is ready, others hear when one shows or closes. */
interface OnboardingNavListener {
    /**
     * All three default to no-ops, so each screen overrides only what it handles.
     */
    fun onSplashFinished() {}

    fun onAdShown() {}

    fun onAdDismissed() {}
}
