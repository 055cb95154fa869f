package callbacks

import android.app.Activity
import app.databinding.PhrasesBinding
import com.torrovel.languagetranslate.newUI.phrases.PhrasesFragment

/** Kind 15 swaps the phrases screen's input and output languages and refreshes its labels. */
class LanguageSwapListener(
    private val fragment: PhrasesFragment,
    private val activity: Activity,
    private val binding: PhrasesBinding,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val prefs = fragment.getTranslationPrefs()
        // The input code is saved before it is overwritten, or both sides would end as the output
        // language.
        val input = prefs.getInputLanguageCode()
        prefs.setNewInputLanguage(prefs.getOutputLanguageCode())
        prefs.setNewOutputLanguage(input)
        // Labels refresh only after both languages are written.
        fragment.onLanguageChanged()
    }
}
