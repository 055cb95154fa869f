/*
 * Shows the conversation history list when the emitted items are non-empty, and otherwise calls
 * BookmarksFragment.showLoading. The adapter is filled from fragment.selectedBookmarks, not from
 * items, and keeps only CombinedConversation entries; for example, two conversations and one other
 * object yield two rows.
 */
package app.bookmarks

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.list.HistoryAdapter
import app.databinding.FragmentBookmarksBinding
import app.model2.CombinedConversation
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment

suspend fun showBookmarksList(
    items: List<Any>,
    fragment: BookmarksFragment,
    backups: FragmentBookmarksBinding
) {
    if (items.isNotEmpty()) {
        val adapter = HistoryAdapter(fragment.requireActivity(), fragment, fragment)
        (fragment.binding?.spacerTwo as RecyclerView?)?.adapter = adapter
        (backups.spacerTwo as RecyclerView).layoutAnimation = fragment.layoutAnimation
        adapter.submitList(fragment.selectedBookmarks.filterIsInstance<CombinedConversation>())
        // Stored so the fragment can reach the adapter that is now on screen.
        fragment.conversationAdapter = adapter
        (backups.spacerOne as ProgressBar).visibility = View.GONE
        (backups.spacerTwo as RecyclerView).visibility = View.VISIBLE
        (backups.iconView as Group).visibility = View.GONE
    } else {
        BookmarksFragment.showLoading(fragment)
    }
}
