/*
 * Receives translated text for a fixed source text and passes both to the fragment. resultKind
 * picks between the fragment's show and handle methods.
 */
package app.conversation.ui

import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment

class TranslationResultCallback(
    private val fragment: InputConversationFragment,
    private val sourceText: String,
    private val resultKind: Int
) : (String) -> Unit {
    override fun invoke(translatedText: String) {
        // Kinds 0 and 1 call showTranslationResult. Kind 2 and any other value call
        // handleTranslationResult.
        when(resultKind){
            0 -> {
                InputConversationFragment.selectedItems
                fragment.showTranslationResult(sourceText, translatedText)
            }
            1 -> {
                InputConversationFragment.selectedItems
                fragment.showTranslationResult(sourceText, translatedText)
            }
            2 -> {
                InputConversationFragment.selectedItems
                fragment.handleTranslationResult(sourceText, translatedText)
            }
            else -> {
                InputConversationFragment.selectedItems
                fragment.handleTranslationResult(sourceText, translatedText)
            }
        }
    }
}
