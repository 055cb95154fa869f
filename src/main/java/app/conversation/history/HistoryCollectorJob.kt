/*
 * Collects the view model's historyItems flow into a RecentHistoryLoader, and collectLatest
 * cancels an emit that is still running when a newer list arrives. collectHistory suspends for as
 * long as collection continues.
 */
package app.conversation.history

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.ui.conversation_history.ConversationHistoryFragment
import kotlinx.coroutines.flow.collectLatest

class HistoryCollectorJob(private val fragment: ConversationHistoryFragment, private val activity: FragmentActivity) {
    suspend fun collectHistory() {
        fragment.conversationViewModel.historyItems
            .collectLatest(RecentHistoryLoader(fragment, activity)::emit)
    }

}
