package app.callbacks

/** A screen told when the interstitial it waits for is dismissed or closed. */
interface TranslationResultCallback {
    /**
     * Both default to nothing, so a screen overrides only what it needs.
     */
    fun onAdDismissed2() {}
    fun onAdClosed() {}
}
