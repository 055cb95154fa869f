/*
 * Shows the translation bookmark list when the emitted items are non-empty, and otherwise calls
 * BookmarksFragment.showLoading; unlike showBookmarksList, it changes visibility before creating
 * the adapter. Rows come from fragment.selectedConversations filtered to TranslationModel, so
 * elements of any other type are dropped.
 */
package app.bookmarks

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.list.BookmarkAdapter
import app.databinding.FragmentBookmarksBinding
import app.model2.TranslationModel
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment

suspend fun showBookmarksListAlt(
    items: List<Any>,
    fragment: BookmarksFragment,
    backups: FragmentBookmarksBinding
) {
    if (items.isNotEmpty()) {
        (backups.spacerOne as ProgressBar).visibility = View.GONE
        (backups.spacerTwo as RecyclerView).visibility = View.VISIBLE
        (backups.iconView as Group).visibility = View.GONE
        val adapter = BookmarkAdapter(fragment.requireActivity(), fragment, fragment)
        (fragment.binding?.spacerTwo as RecyclerView?)?.adapter = adapter
        (backups.spacerTwo as RecyclerView).layoutAnimation = fragment.layoutAnimation
        adapter.submitList(fragment.selectedConversations.filterIsInstance<TranslationModel>())
        fragment.bookmarkAdapter = adapter
    } else {
        BookmarksFragment.showLoading(fragment)
    }
}
