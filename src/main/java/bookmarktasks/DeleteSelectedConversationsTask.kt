/*
 * Coroutine body that runs the view model's deletion first, then updates the conversation list and
 * its adapter on the main thread.
 */
package bookmarktasks

import app.conversation.ui.ConversationViewModel
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes the selected saved conversations, then drops them from the shown list. */
class DeleteSelectedConversationsTask(
    private val selected: MutableList<*>,
    private val all: MutableList<*>,
    private val viewModel: ConversationViewModel,
    private val fragment: BookmarksFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The list edits below wait for this call to return before touching the shown list.
        viewModel.deleteSelected()
        withContext(Dispatchers.Main) {
            // Removes every entry equal to a selected one, duplicates included. Clearing the
            // selection first would leave the list untouched.
            all.removeAll(selected.toSet())
            selected.clear()
            fragment.conversationAdapter?.notifyDataSetChanged()
        }
    }
}
