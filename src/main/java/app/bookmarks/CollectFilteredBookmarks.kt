/*
 * Works like the unfiltered collector but fills selectedConversations and renders through
 * showBookmarksListAlt, which submits that list, so filling before the main-thread switch keeps
 * the rendered list current.
 */
package app.bookmarks

import app.databinding.FragmentBookmarksBinding
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun List<Any>.suspendedCollectFilteredBookmarks(
    fragment: BookmarksFragment,
    backups: FragmentBookmarksBinding
) {
    val bookmarks = fragment.selectedConversations
    bookmarks.clear()
    bookmarks.addAll(this)
    withContext(Dispatchers.Main) {
        showBookmarksListAlt(this@suspendedCollectFilteredBookmarks, fragment, backups)
    }
}
