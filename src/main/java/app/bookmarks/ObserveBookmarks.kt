package app.bookmarks

import app.databinding.FragmentBookmarksBinding
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun FragmentBookmarksBinding.suspendedObserveBookmarks(fragment: BookmarksFragment) {
    // collectLatest cancels the work for an older emission when a newer one arrives.
    fragment.bookmarkViewModel.flow.collectLatest { bookmarks ->
        bookmarks.suspendedCollectBookmarks(fragment, this@suspendedObserveBookmarks)
    }
}

/** Shows the bookmarked conversations as they change, for as long as the caller's scope lives. */
suspend fun ObserveBookmarks(fragment: BookmarksFragment, binding: FragmentBookmarksBinding) =
    binding.suspendedObserveBookmarks(fragment)
