/*
 * Wires the clicks for one conversation row. The details button passes the title and message list.
 * A long press goes to ItemLongClickListener. A tap toggles selection when one is active and then
 * reports the item. The expand button runs BindingClickAction, and the bookmark button reports the
 * conversation. Each handler reads its row from the adapter's differ at the holder's current
 * position.
 */
package app.bookmarks.list

import androidx.recyclerview.widget.RecyclerView
import app.common.BindingClickAction
import app.common.ItemLongClickListener
import app.model2.CombinedConversation
import app.ui.helpers2.ClickTracker
import app.databinding.RowHistoryBinding

class HistoryViewHolder(val adapter: HistoryAdapter, val binding: RowHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        ClickTracker.setDebouncedClick(binding.btnViewDetails) {
            adapter.listener.onViewDetails(
                (adapter.differ.currentList[absoluteAdapterPosition] as CombinedConversation).parentModel.title,(adapter.differ.currentList[absoluteAdapterPosition] as CombinedConversation).list
            )
        }

        binding.root.setOnLongClickListener(ItemLongClickListener(adapter,this,2 ))
        // If the selection is empty, the tap only reaches the listener. Otherwise the conversation
        // is added or removed first, and all rows are redrawn so every check button and highlight
        // matches the selection.
        ClickTracker.setDebouncedClick(binding.root){
            val feedbackViewModel = adapter.fragment.bookmarkViewModel
            // In selection mode a tap toggles the item's selection
            if (feedbackViewModel.selectedItems.size > 0) {
                if (!feedbackViewModel.selectedItems.contains(adapter.differ.currentList[absoluteAdapterPosition] as CombinedConversation)) {
                    feedbackViewModel.selectedItems.add(adapter.differ.currentList[absoluteAdapterPosition] as CombinedConversation)
                } else {
                    feedbackViewModel.selectedItems.remove(adapter.differ.currentList[absoluteAdapterPosition] as CombinedConversation)
                }
                adapter.notifyDataSetChanged()
            }
            adapter.listener.onItemClick(adapter.differ.currentList[position] as CombinedConversation)


        }


        ClickTracker.setDebouncedClick(binding.btnExpandable, action = BindingClickAction(binding,1))

        // The listener decides what the bookmark does. The icon follows isFavourite only when this
        // row is bound again.
        ClickTracker.setDebouncedClick(binding.btnBookMark){
            adapter.listener.onBookmarkClick(adapter.differ.currentList[absoluteAdapterPosition] as CombinedConversation)
        }



    }
}
