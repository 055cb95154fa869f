/*
 * Wires the clicks of a history card. The title opens its conversation, and a long press goes to
 * HistoryLongClickListener. While a text selection is active, a tap toggles the card in it. The
 * arrow expands the card's texts, and the first icon reports onPinToggled.
 */
package app.history.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers2.setDebouncedClickListener
import app.history.ui.HistoryLongClickListener
import app.databinding.HistoryCardBinding

class HistoryViewHolder(
    val adapter: HistoryAdapter,
    val binding: HistoryCardBinding
) : RecyclerView.ViewHolder(binding.rootView) {

    init {
        binding.titleText.setDebouncedClickListener {

            // The row is looked up at tap time by absoluteAdapterPosition, so the action acts on
            // the row the card is bound to now.
            val map = adapter.items[absoluteAdapterPosition]
            adapter.listener.openConversation(map.parentModel.title, ArrayList<Any>(map.list))
        }

        binding.rootView.setOnLongClickListener(
            HistoryLongClickListener(
                adapter,
                this,
                0
            )
        )

        binding.rootView.setDebouncedClickListener {

            val list =  adapter.fragment.textHistoryViewModel.selectedItems()

            // While a selection is active, a tap toggles this item
            if (list.size > 0) {

                if (!list.contains(adapter.items[absoluteAdapterPosition])) {
                    list.add(adapter.items[absoluteAdapterPosition])
                } else {
                    list.remove(adapter.items[absoluteAdapterPosition])
                }
                adapter.notifyDataSetChanged()

            }

            // Reported on every tap, whether or not a selection was active.
            adapter.listener.onTextSelectionChanged(adapter.items[position])

        }

        binding.imageTwo.setDebouncedClickListener(action = ExpandClickAction(binding, 0))

        binding.imageOne.setDebouncedClickListener {
            adapter.listener.onPinToggled(adapter.items[absoluteAdapterPosition])
        }

    }
}
