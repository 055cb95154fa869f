/*
 * Switches to the main dispatcher so UpdateProgressCoroutine can change the fragment's views, and
 * suspends until that update returns.
 */
package app.conversation3

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchProgressCoroutine(private val fragment: ConversationFragment) {
    suspend fun run() {
        withContext(Dispatchers.Main, { UpdateProgressCoroutine(fragment).run() })
    }
}
