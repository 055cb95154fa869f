package app.conversation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversation2.NewConversationWrapperUseCase
import app.model2.NewConversationModel
import app.model2.ParentConversationModel
import com.torrovel.languagetranslate.common.app.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class ConversationViewModel : ViewModel() {
    /**
     * Set by the creator, or taken from the application component on the first save.
     */
    lateinit var repository: NewConversationWrapperUseCase

    /** The bookmarked translations ticked on the bookmarks screen. */
    val selectedItems = ArrayList<app.model2.TranslationModel>()

    fun saveConversation(conversationModel: NewConversationModel) {
        // Insert runs on IO inside viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        if (!::repository.isInitialized) repository = MyApplication.getInstance().appComponent.newConversationWrapperUseCaseProvider.get()
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertNewConversationUseCase.invoke(conversationModel)
        }
    }

    /** Takes the ticked translations off the bookmarks (their bookmark flag is cleared in storage). */
    suspend fun deleteSelected() = kotlinx.coroutines.withContext(Dispatchers.IO) {
        val useCases = MyApplication.getInstance().appComponent.historyWrapperUseCaseProvider.get()
        selectedItems.forEach { it.isFavourite = false; useCases.updateFavUseCase.updateFavourite(it) }
        selectedItems.clear()
    }

    /** The bookmarked translations in the order [sort] last picked: 0/1 by text, 2/3 by time, even codes ascending. */
    val flow = MutableStateFlow<List<app.model2.TranslationModel>>(emptyList())

    fun sort(code: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val all = MyApplication.getInstance().appComponent.historyWrapperUseCaseProvider.get()
                .getAllFavouriteItemsUseCase.translationRepository.getFavourites()
            flow.value = when (code) {
                0 -> all.sortedBy { it.fromText?.lowercase() }
                1 -> all.sortedByDescending { it.fromText?.lowercase() }
                2 -> all.sortedBy { it.timestamp }
                else -> all.sortedByDescending { it.timestamp }
            }
        }
    }

    /** Saves a conversation's title row again (the bookmarks screen clears its selection so). */
    fun insertParent(conversation: ParentConversationModel) {
        if (!::repository.isInitialized) repository = MyApplication.getInstance().appComponent.newConversationWrapperUseCaseProvider.get()
        viewModelScope.launch(Dispatchers.IO) { repository.insertConversation(conversation) }
    }

    /** Stores a translation's changed bookmark flag. */
    fun update(model: app.model2.TranslationModel) {
        viewModelScope.launch(Dispatchers.IO) {
            MyApplication.getInstance().appComponent.historyWrapperUseCaseProvider.get().updateFavUseCase.updateFavourite(model)
        }
    }

    /** Stores a conversation's changed title or bookmark flag. */
    fun update(conversation: ParentConversationModel) {
        if (!::repository.isInitialized) repository = MyApplication.getInstance().appComponent.newConversationWrapperUseCaseProvider.get()
        viewModelScope.launch(Dispatchers.IO) { repository.updateConversation(conversation) }
    }

}
