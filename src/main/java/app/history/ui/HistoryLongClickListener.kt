/*
 * Routes a long press on a row to the selection callback of whichever of four adapters built it,
 * chosen by the type code. Code 0 is the history HistoryAdapter, 1 is HistoryAdapter2, 2 is the
 * bookmark list's history adapter and any other value is BookmarkAdapter. The adapter and holder
 * are cast to the matching classes, so the code must agree with them or a ClassCastException
 * follows. Every path reports the press as consumed.
 */
package app.history.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.list.BookmarkAdapter
import app.bookmarks.list.HistoryAdapter as BookmarkHistoryAdapter
import app.bookmarks.list.HistoryViewHolder as BookmarkHistoryViewHolder
import app.history.adapter.HistoryAdapter2
import app.model2.CombinedConversation
import app.model2.TranslationModel
import app.bookmarks.list.BookmarkViewHolder
import app.history.adapter.HistoryAdapter
import app.history.adapter.HistoryViewHolder

class HistoryLongClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val type: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        // A long press on a row with no adapter position (being removed) is consumed and ignored.
        if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return true
        // The item is read at press time at the holder's absolute position: type 0 reads the plain
        // items list, and the other types read the differ's current list.
        return when (type) {
            0 -> {
                val newAdapter = adapter as HistoryAdapter
                val newHolder = holder as HistoryViewHolder
                newAdapter.listener.onTextItemSelected( newAdapter.items[newHolder.absoluteAdapterPosition])
                true
            }
            1 -> {
                val newAdapter = adapter as HistoryAdapter2
                val newHolder = holder as HistoryGroupViewHolder
                // let { true } discards the listener's result, so the press is consumed whatever
                // that result is.
                newAdapter.listener.onConversationSelected(newAdapter.differ.currentList[newHolder.absoluteAdapterPosition] as app.model2.TranslationModel).let { true }
            }
            2 -> {
                val newAdapter = adapter as BookmarkHistoryAdapter
                val newHolder = holder as BookmarkHistoryViewHolder
                newAdapter.listener.onTextItemSelected( newAdapter.differ.currentList[newHolder.absoluteAdapterPosition] as CombinedConversation)
                true
            }
            else -> {
                val newAdapter = adapter as BookmarkAdapter
                val newHolder = holder as BookmarkViewHolder
                // Here too the listener's result is replaced by true, so the system never treats
                // the long press as unhandled.
                newAdapter.listener.onModelSelected(newAdapter.differ.currentList[newHolder.absoluteAdapterPosition] as TranslationModel).let { true }
            }
        }
    }
}
