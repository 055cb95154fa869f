/*
 * Stores a changed conversation through the view model's use case. It is offered both as a suspend
 * extension and as a suspend-function class whose invoke a coroutine builder can run, with the
 * scope argument left unused.
 */
package app.translation.viewmodel

import app.model2.ParentConversationModel

internal suspend fun BookmarkViewModel.updateConversation(conversation: ParentConversationModel) {
    newConversationWrapperUseCase.updateConversation(conversation)
}

/** Stores a renamed conversation, as a coroutine block. */
class UpdateConversationJob(
    private val viewModel: BookmarkViewModel,
    private val conversation: ParentConversationModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.updateConversation(conversation)
    }
}
