/*
 * Saves one emitted batch of translation models on the fragment as pendingItems, then moves to the
 * main dispatcher to bind it. Unlike the text history path, the binder here uses the list it is
 * given, so pendingItems only mirrors it.
 */
package app.history.hilt

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.databinding.FragmentNewHistoryBinding
import app.model2.TranslationModel as Conversation

internal class RecentItemsCollector(
    private val fragment: NewHistoryFragment,
    private val binding: FragmentNewHistoryBinding,
    private val context: FragmentActivity
) {

    suspend fun collect(items: List<Conversation>) {

            // Clearing before adding keeps pendingItems equal to the latest batch only.
            fragment.pendingItems.clear()
            fragment.pendingItems.addAll(items)

        // The list views are updated on the main thread
        withContext(Dispatchers.Main) {
            RecentListBinder(items, binding, fragment, context).bind()
        }
    }
}
