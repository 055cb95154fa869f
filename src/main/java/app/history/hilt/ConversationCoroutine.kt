package app.history.hilt

import app.conversation.ui.ConversationViewModel
import app.model2.ParentConversationModel
import com.torrovel.languagetranslate.common.app.MyApplication
import kotlin.coroutines.Continuation

/**
 * Deletes one saved conversation (its parent record and its messages) from the conversations'
 * store; the caller runs it off the main thread.
 */
class ConversationCoroutine(
    completion: Continuation<*>?,
    private val model: ParentConversationModel,
    private val viewModel: ConversationViewModel
) {
    suspend operator fun invoke() {
        // When reading the view model's repository throws, the app component's use cases are used
        // instead.
        val useCases = runCatching { viewModel.repository }
            .getOrElse { MyApplication.getInstance().appComponent.newConversationWrapperUseCaseProvider.get() }
        // Deletes by the parent conversation's id only.
        useCases.deleteNewConversationByTitleUseCase.repository.dao.deleteParentConversation(model.id)
    }
}
