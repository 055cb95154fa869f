/*
 * Hands a ResetProgressCoroutine, built with the fragment and null, to runBlock on the main
 * dispatcher.
 */
package app.conversation3

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirstLoadCoroutine(private val fragment: ConversationFragment) {
    suspend fun run() {
        withContext(Dispatchers.Main, { runBlock(ResetProgressCoroutine(fragment, null)) })
    }
}
