/*
 * Runs as a suspend function over a coroutine scope, collecting the text history view model's
 * items flow and handing each emitted list to a fresh HistoryItemsCollector; the scope argument
 * itself is ignored.
 */
package app.history.hilt

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import kotlinx.coroutines.flow.collectLatest
import app.databinding.FragmentNewHistoryBinding

internal class HistoryStateCollector(
    private val fragment: NewHistoryFragment,
    private val binding: FragmentNewHistoryBinding,
    private val context: FragmentActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        // collectLatest cancels handling of an older list once a newer one arrives, so stale lists
        // are not bound.
        fragment.textHistoryViewModel.items.collectLatest { items ->
            HistoryItemsCollector(fragment, binding, context).collect(items)
        }
    }
}
