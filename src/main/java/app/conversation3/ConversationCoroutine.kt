/*
 * Starts a conversation lookup by building a query record from the screen's trimmed, lowercased
 * input and output text and the two selected language ids. It passes that record to
 * loadTranslation with a mode-0 ConversationCallback, which decides what to save next.
 */
package app.conversation3

import app.floating.handlers.AppUtils
import app.language3.LanguageConfig
import app.model2.TranslationModel
import app.ui.BindingUtils
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import java.util.Locale

internal class ConversationCoroutine(
    private val fragment: ConversationFragment,
    private val savePhraseOrWord: Long
) {
    suspend operator fun invoke() {
        // Both id and timestamp are 0 here; savePhraseOrWord travels only through the callback.
        fragment.settingsViewModel.loadTranslation(
            TranslationModel(
                id = 0,
                fromText = BindingUtils.getTrimmedTextView(fragment.binding.sourceInput).lowercase(Locale.ROOT),
                toText = BindingUtils.getLowerCaseText(fragment.binding.targetInput, Locale.ROOT, "toLowerCase(...)"),
                inputLang = AppUtils.getConversationAtPosition(fragment, LanguageConfig.extendedLanguages).id,
                outputLang = AppUtils.getConversationAtGroup(fragment, LanguageConfig.extendedLanguages).id,
                isFavourite = false,
                timestamp = 0
            ), callback = ConversationCallback(fragment, savePhraseOrWord, 0)
        )
    }
}
