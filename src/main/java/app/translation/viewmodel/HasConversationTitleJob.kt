/*
 * Asks the use case whether a conversation title is already stored, then hands the answer to the
 * callback on the main thread.
 */
package app.translation.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun hasConversationTitle(owner: BookmarkViewModel, title: String?, callback: (Boolean) -> Unit) {
    val resultStatus = owner.newConversationWrapperUseCase.titleExists(title)
    withContext(Dispatchers.Main) { callback(resultStatus) }
}
