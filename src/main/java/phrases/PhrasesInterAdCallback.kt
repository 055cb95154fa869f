/*
 * Receives an interstitial ad status text and, once ActivityUtils judges the ad done, tells the
 * fragment to continue with the item at index. Both which branches do the same thing, so its value
 * has no effect.
 */
package phrases

import utils.ActivityUtils

import com.torrovel.languagetranslate.newUI.phrases.PhrasesFragment

class PhrasesInterAdCallback(private val fragment: PhrasesFragment,
                             private val index: Int,
                             private val which: Int
) : (String) -> Unit {
    override fun invoke(interAdCallBack: String) {
        when (which) {
            0 -> {
                if (ActivityUtils.isInterAdDone(interAdCallBack)) {
                    fragment.onInterAdDismissed(index)
                }
            }
            else -> {
                if (ActivityUtils.isInterAdDone(interAdCallBack)) {
                    fragment.onInterAdDismissed(index)
                }
            }
        }
    }
}
