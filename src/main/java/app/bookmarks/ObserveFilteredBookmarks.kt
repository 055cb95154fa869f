package app.bookmarks

import app.databinding.FragmentBookmarksBinding
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun FragmentBookmarksBinding.suspendedObserveFilteredBookmarks(fragment: BookmarksFragment) {
    // Reads conversationViewModel; an older emission's work is cancelled when a newer one arrives.
    fragment.conversationViewModel.flow.collectLatest { bookmarks ->
        bookmarks.suspendedCollectFilteredBookmarks(fragment, this@suspendedObserveFilteredBookmarks)
    }
}

/** Shows the bookmarked translations as they change, for as long as the caller's scope lives. */
suspend fun ObserveFilteredBookmarks(fragment: BookmarksFragment, binding: FragmentBookmarksBinding) =
    binding.suspendedObserveFilteredBookmarks(fragment)
