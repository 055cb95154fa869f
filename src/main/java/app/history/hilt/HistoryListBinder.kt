/*
 * Switches the history screen between the populated list and the empty state for one batch of
 * combined conversations. It must run on the main thread because it touches views. With items, it
 * hides the progress bar and empty layout and shows recentRv; with none, it sets the subtitle and
 * leaves the rest of the empty state to the fragment.
 */
package app.history.hilt

import com.torrovel.languagetranslate.R
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.history.adapter.HistoryAdapter
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import app.databinding.FragmentNewHistoryBinding
import app.model2.CombinedConversation as Texts

internal class HistoryListBinder(
    private val items: List<Texts>,
    private val binding: FragmentNewHistoryBinding,
    private val fragment: NewHistoryFragment,
    private val context: FragmentActivity
) {


    fun bind() {
        if (items.isNotEmpty()) {
            binding.progressBar.visibility = View.GONE
            binding.recentRv.visibility = View.VISIBLE
            binding.noHistoryLayout.visibility = View.GONE
            
            // A new adapter is built for every batch, so any state held by the previous one is
            // dropped.
            val adapter = HistoryAdapter(context, fragment, fragment)
            
            binding.recentRv.apply {
                this.adapter = adapter
                layoutAnimation = fragment.layoutAnimation
            }
            
            // Reads pendingTexts, which HistoryItemsCollector set to these same items just before
            // switching threads.
            adapter.setItems(fragment.pendingTexts)
            // Kept on the fragment so its other code can reach the current adapter.
            fragment.textAdapter = adapter
        } else {
            binding.subtitleText.text = context.resources.getString(R.string.no_bookmarks_yet)
            NewHistoryFragment.showEmptyState(fragment)
        }
    }
}
