/*
 * Empties a selection list of combined conversations: each item is removed from the shared
 * selected list and passed to insertParent as a new ParentConversationModel copied from its
 * parent's id, title, time and isFavourite. The receiver is then cleared, and the empty-state
 * check runs on the main thread.
 */
package app.bookmarks

import app.model2.CombinedConversation
import app.model2.ParentConversationModel
import app.conversation.ui.ConversationViewModel
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ArrayList<CombinedConversation>.suspendedClearSelectedBookmarks(
    selectedBookmarksList: ArrayList<CombinedConversation>,
    sharedViewModel: ConversationViewModel,
    fragment: BookmarksFragment
) {
    for (item in this) {
        selectedBookmarksList.remove(item)
        val parentModel = item.parentModel
        sharedViewModel.insertParent(
            ParentConversationModel(
                parentModel.id,
                parentModel.title,
                parentModel.time,
                parentModel.isFavourite
            )
        )
    }
    // Cleared only after the loop, because clearing during iteration would break the for loop's
    // iterator.
    clear()
    withContext(Dispatchers.Main) {
        fragment.showNoDataIfListEmpty { selectedBookmarksList }
    }
}
