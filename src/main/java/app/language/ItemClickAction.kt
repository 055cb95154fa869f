/*
 * Click handler for one language row. It reads the row's position when clicked, takes that
 * CountryModel from the adapter's differ list and forwards it to the adapter's listener, cast to
 * LanguageSelectionListener. Kinds 0 and 1 both request a download with the row binding, and any
 * other kind reports a selection with the position.
 */
package app.language

import app.model2.CountryModel
import app.language2.LanguageSelectionListener
import androidx.recyclerview.widget.RecyclerView

class ItemClickAction(
    private val adapter: LanguageAdapter,
    private val holder: ItemViewHolder,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // A holder no longer bound to a position reports NO_POSITION (-1), and indexing
        // currentList with it would throw, so the click is dropped.
        if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return
        when (kind) {
            0 -> (adapter.listener as LanguageSelectionListener).onItemDownload(
                adapter.differ.currentList[holder.absoluteAdapterPosition] as CountryModel,
                holder.binding,
            )

            1 -> (adapter.listener as LanguageSelectionListener).onItemDownload(
                adapter.differ.currentList[holder.absoluteAdapterPosition] as CountryModel,
                holder.binding,
            )

            else -> (adapter.listener as LanguageSelectionListener).onLanguageSelected(
                holder.absoluteAdapterPosition,
                adapter.differ.currentList[holder.absoluteAdapterPosition] as CountryModel,
            )
        }
    }
}
