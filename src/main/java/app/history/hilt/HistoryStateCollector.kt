package app.history.hilt

import androidx.fragment.app.FragmentActivity
import app.databinding.HomeBinding2
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import kotlinx.coroutines.flow.collectLatest

internal class HistoryStateCollector(
    private val fragment: NewHistoryFragment,
    private val binding: HomeBinding2,
    private val context: FragmentActivity
) {

    suspend fun collect() {
        // collectLatest cancels an unfinished collect when a newer list arrives, so only the
        // latest list is bound.
        fragment.textHistoryViewModel.items.collectLatest { items ->
            HistoryItemsCollector(fragment, binding, context).collect(items)
        }
    }
}
