package app.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.list.BookmarkAdapter
import app.bookmarks.list.HistoryAdapter
import app.listeners.ConversationListener
import app.model2.CombinedConversation
import app.model2.TranslationModel

/**
 * A long press on a bookmarks row starts the selection with that row: kind 2 the conversations
 * list, any other kind the translations list.
 */
class ItemLongClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        val position = holder.absoluteAdapterPosition
        // The holder can be unbound or its item removed during layout; false leaves the long press
        // unhandled.
        if (position == RecyclerView.NO_POSITION) return false
        if (kind == 2) {
            // Kind 2 assumes a HistoryAdapter and any other kind a BookmarkAdapter, or the cast
            // throws.
            val conversations = adapter as HistoryAdapter
            (conversations.listener as ConversationListener).onConversationChecked(conversations.differ.currentList[position] as CombinedConversation)
        } else {
            val bookmarks = adapter as BookmarkAdapter
            bookmarks.listener.onModelSelected(bookmarks.differ.currentList[position] as TranslationModel)
        }
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
