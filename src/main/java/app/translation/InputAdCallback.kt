/*
 * Completion callback for the interstitial or consent flow started from the input translation
 * screen, chosen by type. Types 0 and 1 pop back from the input translation destination without
 * looking at the status string. Types 2 and 3 speak the output text only when
 * AdCallbackStatus.isHandled accepts the status. Type 4 and every other value navigate to the
 * history screen.
 */
package app.translation

import android.os.Bundle
import app.ads.callback.AdCallbackStatus
import app.util2.AdLayoutUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment

class InputAdCallback(
    val fragment: InputTranslationFragment,
    val type: Int,
) : (String) -> Unit {
    override fun invoke(interAdCallBack: String) {
        // Types come in pairs that run the same code. InputClickHandler passes 2 or 4 on the
        // interstitial path and 3 or 5 on the consent path.
        when (type) {
            0 -> {
                // Running inside AdLayoutUtils.run lets this call resolve as an extension declared
                // in that object, with the fragment as receiver.
                AdLayoutUtils.run { fragment.popNavigationIfCurrent(R.id.inputTranslationFragment) }
            }
            1 -> {
                AdLayoutUtils.run { fragment.popNavigationIfCurrent(R.id.inputTranslationFragment) }
            }
            2 -> {
                if (AdCallbackStatus.isHandled(interAdCallBack)) {
                    fragment.speakOutputText()
                }
            }
            3 -> {
                if (AdCallbackStatus.isHandled(interAdCallBack)) {
                    fragment.speakOutputText()
                }
            }
            4 -> {
                // The only argument sent with the history navigation action is fragment_type set
                // to text.
                val bundle =
                    Bundle().apply {
                        putString("fragment_type", "text")
                    }
                AdLayoutUtils.run { fragment.navigateIfCurrent(
                    R.id.inputTranslationFragment,
                    R.id.action_inputTranslationFragment_to_historyFragment,
                    bundle,
                ) }
            }
            else -> {
                val args =
                    Bundle().apply {
                        putString("fragment_type", "text")
                    }
                AdLayoutUtils.run { fragment.navigateIfCurrent(
                    R.id.inputTranslationFragment,
                    R.id.action_inputTranslationFragment_to_historyFragment,
                    args,
                ) }
            }
        }
    }
}
