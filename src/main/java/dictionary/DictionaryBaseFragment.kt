package dictionary

import androidx.fragment.app.FragmentActivity
import app.ads3.AdState
import app.speech2.TranslationFragment
import app.ui.actions2.UiActionRunner

/** Base of the dictionary screen: voice input in the dictionary language and its banner slot. */
abstract class DictionaryBaseFragment : TranslationFragment() {
    /** Voice input in the saved dictionary language (UiActionRunner 19 picks it). */
    fun startVoiceInput(activity: FragmentActivity) = UiActionRunner(19, this, activity).invoke()

    /**
     * Uses the given code directly instead of the saved dictionary language.
     */
    fun startVoiceInput(activity: FragmentActivity, languageCode: String) = startSpeechIfAvailable(activity, languageCode)

    /** Stops the shared banner loader from reporting to this screen while it is not shown. */
    open fun hideBannerAd() {
        // Clears the listener only while it still points here, so a screen that has taken it over
        // keeps it.
        if (AdState.adListener === this) AdState.adListener = null
    }
}
