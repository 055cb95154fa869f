package app.translation.viewmodel

import app.model2.ParentConversationModel

/**
 * Runs on the caller's dispatcher, with no thread switch here.
 */
internal suspend fun BookmarkViewModel.updateConversation(conversation: ParentConversationModel) {
    newConversationWrapperUseCase.updateConversation(conversation)
}
