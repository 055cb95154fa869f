package app.conversation3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ConversationRepository
import app.model2.ConversationModel
import app.settings.SettingsStore
import com.torrovel.languagetranslate.common.app.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * settings must be assigned before use or access throws.
 */
class ConversationViewModel : ViewModel() {
    /** The saved turns of the voice conversation, from the application's store. */
    val repository: ConversationRepository by lazy {
        MyApplication.getInstance().appComponent.conversationRepositoryProvider.get()
    }
    lateinit var settings: SettingsStore

    val historyItems: Flow<List<ConversationModel>> get() = repository.observeConversations()

    /** The history is read through [historyItems]; the store is opened here. */
    fun loadHistory() {
        repository
    }

    fun insertConversation(conversationModel: ConversationModel) {
        viewModelScope.launch(Dispatchers.IO) { repository.insert(conversationModel) }
    }

    fun removeList(items: List<Any?>) {
        val removed = items.filterIsInstance<ConversationModel>()
        viewModelScope.launch(Dispatchers.IO) { repository.delete(removed) }
    }
}
