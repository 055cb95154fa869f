/*
 * Runs one of three actions for a phrase given as a string resource id: copy the phrase, pass the
 * phrase pair to the listener's phrasesViewModel through checkExists, or share both texts. Each
 * branch reads the phrase through PhrasesAdapter.resolveString, using a Locale built from the
 * fragment's language preferences, so one resource id gives both the input-language and the
 * output-language wording. PhrasesAdapter.onBindViewHolder creates a new instance on every bind
 * and registers it with setSafeClickListener, so invoke always uses the preferences current at
 * click time.
 */
package phrases.ui

import app.ui.actions.PhraseClickListener
import com.torrovel.languagetranslate.activities.main.MainActivity
import app.language3.LanguageConfig
import app.model2.TranslationModel
import app.translation.viewmodel.HistoryViewModel
import java.util.Locale

/**
 * PhrasesAdapter passes 0 for btnCopy, 1 for btnFullMode and 2 for btnShare; every value other
 * than 0 or 1 falls into the share branch.
 */
class PhraseAction(
    val adapter: PhrasesAdapter,
    val phraseResId: Int,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val listener = adapter.listener
                // Only the output-language text is copied, and it is trimmed before it reaches
                // copyToClipboard.
                val locale = Locale(adapter.fragment.preferences.outputLanguageCode())
                val text = PhrasesAdapter.resolveString(adapter, adapter.context, locale, phraseResId)
                listener.copyToClipboard(text.trim())
            }

            1 -> {
                val listener = adapter.listener
                val fragment = adapter.fragment
                val context = adapter.context
                val inputText =
                    PhrasesAdapter.resolveString(
                        adapter,
                        context,
                        Locale(fragment.preferences.inputLanguageCode()),
                        phraseResId,
                    )
                val outputText =
                    PhrasesAdapter.resolveString(
                        adapter,
                        context,
                        Locale(fragment.preferences.outputLanguageCode()),
                        phraseResId,
                    )
                val hostActivity = listener.activity
                // If the listener's activity is not a MainActivity, including when it is null,
                // this branch does nothing.
                if (hostActivity is MainActivity) {
                    // Both texts are trimmed and lowercased with Locale.ROOT, so the casing does
                    // not depend on the device locale; the id is 0L and the last argument is the
                    // current time in milliseconds.
                    val model =
                        TranslationModel(
                            0L,
                            inputText.trim().lowercase(Locale.ROOT),
                            outputText.trim().lowercase(Locale.ROOT),
                            listener.preferences.inputLanguageCode(),
                            listener.preferences.outputLanguageCode(),
                            false,
                            System.currentTimeMillis(),
                        )
                    // The same model instance goes both to checkExists and into the
                    // PhraseClickListener, so the callback acts on exactly what was checked.
                    listener.phrasesViewModel.checkExists(
                        model,
                        PhraseClickListener(
                            10,
                            listener,
                            model,
                        ),
                    )
                }
            }

            else -> {
                // Unlike the other branches, the shared texts are neither trimmed nor lowercased.
                // The language codes passed along are LanguageConfig's pair (englishDefault and
                // spanishLanguage), not read from the preferences here.
                val listener = adapter.listener
                val fragment = adapter.fragment
                val context = adapter.context
                val inputText =
                    PhrasesAdapter.resolveString(
                        adapter,
                        context,
                        Locale(fragment.preferences.inputLanguageCode()),
                        phraseResId,
                    )
                val outputText =
                    PhrasesAdapter.resolveString(
                        adapter,
                        context,
                        Locale(fragment.preferences.outputLanguageCode()),
                        phraseResId,
                    )
                listener.shareTranslation(
                    inputText,
                    outputText,
                    LanguageConfig.englishDefault.id,
                    LanguageConfig.spanishLanguage.id,
                )
            }
        }
    }
}
