/*
 * Runs SaveConversationCoroutine on the main dispatcher with this object's fragment, two strings
 * and savePhraseOrWord, so a caller on any dispatcher can start it.
 */
package app.conversation3

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveConversationCoroutine2(
    private val fragment: ConversationFragment,
    private val extractControllerImpl: String,
    private val character: String,
    private val savePhraseOrWord: Long) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            runBlock(SaveConversationCoroutine(
                fragment,
                extractControllerImpl,
                character,
                savePhraseOrWord, null))
        }
    }
}
