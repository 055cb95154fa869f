package callbacks

import app.history.actions.HistoryViewHolder
import app.listing.MultiViewItemAdapter

/** After an older-history row's translation is deleted (kind 1), its row leaves the list. */
class HistoryAction(
    private val adapter: MultiViewItemAdapter,
    private val position: Int,
    private val kind: Int,
    private val holder: HistoryViewHolder
) : () -> Unit {
    override fun invoke() {
        // A position past the end, e.g. after another removal, is ignored instead of throwing.
        if (position < adapter.items.size) {
            adapter.items.removeAt(position)
            adapter.notifyDataSetChanged()
        }
    }
}
