/*
 * Wires the clicks for one bookmark row: details button, long press, tap and expand button. Each
 * handler reads its TranslationModel from the adapter's differ at the holder's current position.
 */
package app.bookmarks.list

import androidx.recyclerview.widget.RecyclerView
import app.common.ItemLongClickListener
import app.conversation.ui.FragmentActionLambda
import app.model2.TranslationModel
import app.ui.helpers2.ClickTracker
import app.databinding.RowHistoryTranslationBinding

class BookmarkViewHolder(val adapter: BookmarkAdapter, val binding: RowHistoryTranslationBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        ClickTracker.setDebouncedClick(binding.btnViewDetails) {
            adapter.listener.onViewDetails(
                adapter.differ.currentList[absoluteAdapterPosition] as TranslationModel
            )
        }

        binding.root.setOnLongClickListener(ItemLongClickListener(adapter,this,3 ))

        // With an empty selection, a tap goes straight to the listener. Otherwise the item is
        // added or removed first, and every row is redrawn so the check buttons reflect the new
        // selection. onItemClick runs in both cases.
        ClickTracker.setDebouncedClick(binding.root){
            val feedbackViewModel = adapter.fragment.conversationViewModel
            // In selection mode a tap toggles the item's selection
            if (feedbackViewModel.selectedItems.size > 0) {
                if (!feedbackViewModel.selectedItems.contains(adapter.differ.currentList[absoluteAdapterPosition] as TranslationModel)) {
                    feedbackViewModel.selectedItems.add(adapter.differ.currentList[absoluteAdapterPosition] as TranslationModel)
                } else {
                    feedbackViewModel.selectedItems.remove(adapter.differ.currentList[absoluteAdapterPosition] as TranslationModel)
                }
                adapter.notifyDataSetChanged()
            }
            adapter.listener.onItemClick(adapter.differ.currentList[position] as TranslationModel)


        }
        ClickTracker.setDebouncedClick(binding.btnExpandable, action = FragmentActionLambda(binding,9))
    }
}
