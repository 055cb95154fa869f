/*
 * Collects the conversation history view model's resultsFlow as a suspend function over a
 * coroutine scope, which it does not use, passing each list to a new RecentItemsCollector that
 * stores it and binds it.
 */
package app.history.hilt

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import kotlinx.coroutines.flow.collectLatest
import app.databinding.FragmentNewHistoryBinding

internal class RecentStateCollector(
    private val fragment: NewHistoryFragment,
    private val binding: FragmentNewHistoryBinding,
    private val context: FragmentActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        // With collectLatest, a newer emission cancels any unfinished handling of the previous
        // one.
        fragment.conversationHistoryViewModel.resultsFlow.collectLatest { items ->
            RecentItemsCollector(fragment, binding, context).collect(items)
        }
    }
}
