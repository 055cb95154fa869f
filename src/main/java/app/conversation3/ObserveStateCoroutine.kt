/*
 * Hands a PlaybackErrorCoroutine, built with the fragment and null, to runBlock on the main
 * dispatcher for this fragment.
 */
package app.conversation3

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObserveStateCoroutine(private val fragment: ConversationFragment) {
    suspend fun run() {
        withContext(Dispatchers.Main, { runBlock(PlaybackErrorCoroutine(fragment, null)) })
    }
}
