/*
 * Function object handed to the ad and consent flows as their completion callback. It receives a
 * status string and acts only when AdCallbackStatus.isHandled accepts it. Types 0 and 1 hide the
 * keyboard and then translate the input. Type 2 and every other value apply the current language
 * on the fragment. InputClickHandler uses types 0 and 2 for the interstitial path and types 1 and
 * 3 for the consent path.
 */
package app.translation

import androidx.fragment.app.FragmentActivity
import app.ads.callback.AdCallbackStatus
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment

class AdCallbackHandler(
    val fragment: InputTranslationFragment,
    val ac: FragmentActivity,
    val type: Int,
) : (String) -> Unit {
    override fun invoke(interAdCallBack: String) {
        when (type) {
            0 -> {
                if (AdCallbackStatus.isHandled(interAdCallBack)) {
                    fragment.hideKeyboard(ac)
                    fragment.translateInput()
                }
            }
            1 -> {
                if (AdCallbackStatus.isHandled(interAdCallBack)) {
                    fragment.hideKeyboard(ac)
                    fragment.translateInput()
                }
            }
            2 -> {
                if (AdCallbackStatus.isHandled(interAdCallBack)) {
                    // The cast throws ClassCastException when ac is not a MainActivity, so this
                    // type must be built with the main activity.
                    fragment.applyCurrentLanguage(ac as MainActivity)
                }
            }
            else -> {
                if (AdCallbackStatus.isHandled(interAdCallBack)) {
                    fragment.applyCurrentLanguage(ac as MainActivity)
                }
            }
        }
    }
}
