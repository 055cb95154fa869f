/*
 * Switches the history screen between the populated list and the empty state for one batch of
 * translation models, on the main thread. It drives the same recentRv as HistoryListBinder, so
 * whichever binder ran last owns the view's adapter and decides what is shown.
 */
package app.history.hilt

import com.torrovel.languagetranslate.R
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.history.adapter.HistoryAdapter2
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import app.databinding.FragmentNewHistoryBinding
import app.model2.TranslationModel as Conversation

internal class RecentListBinder(
    private val items: List<Conversation>,
    private val binding: FragmentNewHistoryBinding,
    private val fragment: NewHistoryFragment,
    private val context: FragmentActivity
) {


    fun bind() {
        if (items.isNotEmpty()) {
            binding.progressBar.visibility = View.GONE
            binding.recentRv.visibility = View.VISIBLE
            binding.noHistoryLayout.visibility = View.GONE
            // A new HistoryAdapter2 per batch; the fragment's layout animation is reapplied along
            // with it.
            val adapter = HistoryAdapter2(context, fragment, fragment)
            
            binding.recentRv.apply {
                this.adapter = adapter
                layoutAnimation = fragment.layoutAnimation
            }
            
            // Fed directly from items, not from fragment.pendingItems.
            adapter.setItems(items)
            fragment.conversationAdapter = adapter
        } else {
            // The empty subtitle differs from the text history path, which tells the two empty
            // states apart.
            binding.subtitleText.text = context.resources.getString(R.string.no_text_history)
            NewHistoryFragment.showEmptyState(fragment)
        }
    }
}
