package app.conversation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversation2.NewConversationWrapperUseCase
import app.model2.NewConversationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConversationViewModel : ViewModel() {
    /**
     * Must be assigned before saveConversation runs, otherwise the launched coroutine throws on
     * access.
     */
    lateinit var repository: NewConversationWrapperUseCase

    fun saveConversation(conversationModel: NewConversationModel) {
        // Insert runs on IO inside viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertNewConversationUseCase.invoke(conversationModel)
        }
    }

}
