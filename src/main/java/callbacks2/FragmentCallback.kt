/*
 * Wraps a one-argument callback so that, once invoked, the fragment resumes after an interstitial
 * ad using the stored word.
 */
package callbacks2

import com.torrovel.languagetranslate.newUI.more.NewMoreFragment

class FragmentCallback(private val fragment: NewMoreFragment,
                       private val word: String,
                       private val mode: Int) : Function1<String, Unit> {
    /**
     * The incoming string is ignored, and every mode value makes the same call.
     */
    override fun invoke(interAdCallBack: String) {
        when (mode) {
            0 -> fragment.continueAfterInterAd(word)
            else -> fragment.continueAfterInterAd(word)
        }
    }

}
