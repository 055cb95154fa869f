/*
 * Runs one of two input-area actions for LanvaRoFragment, chosen by kind when invoked. Both hide
 * the keyboard from the host and from a bound view before acting. Kind 0 then empties and
 * unfocuses the text field, and every other kind starts speech input in the source language.
 */
package app.lanvaro

import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.databinding.FragmentLanvaRoBinding
import app.language3.LanguageConfig
import app.util2.AdLayoutUtils
import com.torrovel.languagetranslate.newUI.lanvaRo.LanvaRoFragment

class InputActionLambda(
    @JvmField val fragment: LanvaRoFragment,
    @JvmField val host: FragmentActivity,
    @JvmField val binding: FragmentLanvaRoBinding,
    @JvmField val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Kind 0 acts only when AdLayoutUtils.isAdReady returns true; otherwise it does
                // nothing but still returns Unit.
                if (AdLayoutUtils.isAdReady(fragment, 2131297675)) {
                    fragment.hideKeyboard(host)
                    val refreshButton = binding.btnRefresh
                    fragment.hideKeyboardForView(refreshButton, host)
                    // The listView binding is cast to EditText, so a different view type there
                    // throws ClassCastException.
                    val inputEditText = binding.listView as EditText
                    inputEditText.text.clear()
                    inputEditText.clearFocus()
                }
                return Unit
            }
            else -> {
                fragment.hideKeyboard(host)
                val micButton = binding.micInputTextIv as ImageView
                fragment.hideKeyboardForView(micButton, host)

                // Iterate through the list to find the language with the matching ID
                val language = LanguageConfig.supportedLanguages.firstOrNull {
                    // The source language code is read again from preferences for each list entry
                    // compared.
                    fragment.preferences.getFromLanguageCode() == it.id
                }

                // Get the language code (BCP) or use a default if not found
                val languageCode = language?.bcp ?: "en-US"

                // Start the speech-to-text engine with the found language code
                fragment.startSpeechIfAvailable(host, languageCode)
                return Unit
            }
        }
    }
}
