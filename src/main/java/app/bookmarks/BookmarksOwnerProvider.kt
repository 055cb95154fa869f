/*
 * Picks by type what to return: 0 the activity's ViewModel store, 1 its creation extras, 2 its
 * default factory, and anything else the fragment itself.
 */
package app.bookmarks

import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment

class BookmarksOwnerProvider(
    private val fragment: BookmarksFragment,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment
        else -> fragment
    }
}
