/*
 * Replaces the fragment's selectedBookmarks with one emitted list, then renders it on the main
 * thread; the fill must come first because showBookmarksList reads selectedBookmarks, not its
 * items argument.
 */
package app.bookmarks

import app.databinding.FragmentBookmarksBinding
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun List<Any>.suspendedCollectBookmarks(
    fragment: BookmarksFragment,
    backups: FragmentBookmarksBinding
) {
    val bookmarks = fragment.selectedBookmarks
    bookmarks.clear()
    bookmarks.addAll(this)
    withContext(Dispatchers.Main) {
        showBookmarksList(this@suspendedCollectBookmarks, fragment, backups)
    }
}
