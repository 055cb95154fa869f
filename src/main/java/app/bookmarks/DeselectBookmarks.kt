/*
 * Unselects every bookmark in the receiver: each is removed from the shared selected list, set to
 * isSelected false and saved through update. The receiver is then emptied, and the empty-state
 * check runs on the main thread.
 */
package app.bookmarks

import app.model2.TranslationModel
import app.translation.viewmodel.BookmarkViewModel
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ArrayList<TranslationModel>.deselectBookmarks(
    selectedBookmarks: ArrayList<TranslationModel>,
    bookmarkViewModel: BookmarkViewModel,
    fragment: BookmarksFragment
) {
    for (item in this) {
        selectedBookmarks.remove(item)
        item.isSelected = false
        bookmarkViewModel.update(item)
    }
    clear()
    withContext(Dispatchers.Main) {
        fragment.showNoDataIfListEmpty { selectedBookmarks }
    }
}
