/*
 * Declares one callback, onAdDismissed, that every implementer must provide.
 */
package interstitial

interface InterstitialAdListener {
    fun onAdDismissed()
}
