package app.history.hilt

import androidx.fragment.app.FragmentActivity
import app.databinding.HomeBinding2
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import kotlinx.coroutines.flow.collectLatest

internal class RecentStateCollector(
    private val fragment: NewHistoryFragment,
    private val binding: HomeBinding2,
    private val context: FragmentActivity
) {

    suspend fun collect() {
        // collectLatest drops an unfinished bind when newer results arrive, so stale conversations
        // are never shown.
        fragment.conversationHistoryViewModel.resultsFlow.collectLatest { items ->
            RecentItemsCollector(fragment, binding, context).collect(items)
        }
    }
}
