/*
 * Saves one emitted batch of combined conversations on the fragment, then binds it to the list
 * views. The fragment's pendingTexts must be refreshed first, because HistoryListBinder fills its
 * adapter from that list rather than from its own items.
 */
package app.history.hilt

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.databinding.FragmentNewHistoryBinding
import app.model2.CombinedConversation as Texts

internal class HistoryItemsCollector(
    private val fragment: NewHistoryFragment,
    private val binding: FragmentNewHistoryBinding,
    private val context: FragmentActivity
) {

    suspend fun collect(items: List<Texts>) {

            // Clearing before adding replaces the previous batch, so repeated emissions never pile
            // up duplicates.
            fragment.pendingTexts.clear()
            fragment.pendingTexts.addAll(items)

        // The list views are updated on the main thread
        withContext(Dispatchers.Main) {
            HistoryListBinder(items, binding, fragment, context).bind()
        }
    }
}
