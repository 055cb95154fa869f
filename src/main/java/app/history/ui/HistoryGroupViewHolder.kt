/*
 * Wires clicks for a translation row whose data comes from HistoryAdapter2's differ. The details
 * button opens the conversation, and a long press goes through HistoryLongClickListener with type
 * 1. A plain tap plays an exit animation and, when a selection is active, toggles the row in the
 * fragment's conversationHistoryViewModel selection. The listeners are set once in init and look
 * up the item at click time, so they follow whatever row the recycled holder is bound to.
 */
package app.history.ui

import androidx.recyclerview.widget.RecyclerView
import animation.startExitAnimation
import app.ui.helpers2.setDebouncedClickListener
import app.databinding.RowHistoryTranslationBinding
import app.history.adapter.HistoryAdapter2
import app.model2.TranslationModel

class HistoryGroupViewHolder(
    val adapter: HistoryAdapter2,
    val binding: RowHistoryTranslationBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.btnViewDetails.setDebouncedClickListener {
            // The position is read when the click happens, not when the holder is created.
            val map = adapter.differ.currentList[absoluteAdapterPosition] as TranslationModel
            adapter.listener.onConversationClicked(map)
        }

        // Type 1 sends the long press to the HistoryAdapter2 branch, which reports the row as
        // selected.
        binding.root.setOnLongClickListener(
            HistoryLongClickListener(
                adapter,
                this,
                1
            )
        )

        binding.root.setDebouncedClickListener {
            binding.root.startExitAnimation()

            // The cast assumes every entry in the differ's list is a TranslationModel.
            @Suppress("UNCHECKED_CAST")
            val subCategoryList = adapter.differ.currentList as List<TranslationModel>
            // While a selection is active, a tap toggles this item
            if (adapter.fragment.conversationHistoryViewModel.selectedItems().size > 0) {

                // Adds the item when it is absent and removes it when present. selectedItems() is
                // called again for each step, so it must return the same mutable collection for
                // the toggle to persist.
                if (!adapter.fragment.conversationHistoryViewModel.selectedItems()
                        .contains(subCategoryList[absoluteAdapterPosition])
                ) {
                    adapter.fragment.conversationHistoryViewModel.selectedItems()
                        .add(subCategoryList[absoluteAdapterPosition])
                } else {
                    adapter.fragment.conversationHistoryViewModel.selectedItems()
                        .remove(subCategoryList[absoluteAdapterPosition])
                }
                // Rebinds every row so each one redraws its selection state.
                adapter.notifyDataSetChanged()


            }

            // The listener is told on every tap, whether or not a selection was active.
            adapter.listener.onConversationSelectionChanged(subCategoryList[position])

        }

    }
}
