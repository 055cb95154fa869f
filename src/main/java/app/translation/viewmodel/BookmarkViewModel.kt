package app.translation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversation2.NewConversationWrapperUseCase
import app.model2.CombinedConversation
import com.torrovel.languagetranslate.common.app.MyApplication
import app.model2.ParentConversationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import androidx.fragment.app.FragmentActivity

class BookmarkViewModel(val newConversationWrapperUseCase: NewConversationWrapperUseCase): ViewModel() {
    var currentId =-1L
    val conversationFlow = MutableStateFlow<Any>(emptyList<Any>())
    /**
     * One list instance is cleared and refilled on every emission; collectors receive a copy of
     * it.
     */
    val itemList by lazy { arrayListOf<Any>() }
    private var loadJob: Job? = null

    /** The conversations ticked on a list screen (history's text tab, bookmarks). */
    val selectedItems = ArrayList<CombinedConversation>()
    val selectedBookmarks: ArrayList<CombinedConversation> get() = selectedItems

    fun selectedItems(): ArrayList<CombinedConversation> = selectedItems

    fun getSelectedTexts(): ArrayList<CombinedConversation> = selectedItems
    fun loadItems(position: Int) {
        // The collect never returns while the flow stays open, so the previous collector is
        // cancelled before a new one starts.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            newConversationWrapperUseCase.getParentConversations.invoke(position).collect {
                    itemList.clear()
                    // Emissions must be ArrayList instances, or this cast throws.
                    itemList.addAll(it as ArrayList<Any>)
                    conversationFlow.emit(ArrayList(itemList))
            }
        }
    }

     fun findByTitle(
         title: String, itemCallBack:(ParentConversationModel?) -> Unit
     )  {
         viewModelScope.launch(Dispatchers.IO) {
             val it = newConversationWrapperUseCase.getConversationByTitle.invoke(title)
             // the callback is delivered on the main thread
             withContext(Dispatchers.Main) { itemCallBack.invoke(it) }
         }
    }
     fun insertConversation(
        parentConversationModel: ParentConversationModel, insertCallBack: (Long) -> Unit
    ) {
       viewModelScope.launch(Dispatchers.IO){
          val it = newConversationWrapperUseCase.insertConversation.invoke(parentConversationModel)
           // Unlike findByTitle, this callback runs on the IO thread.
           insertCallBack.invoke(it)
       }
    }
    /**
     * Runs synchronously on the caller's thread.
     */
    fun getLatestConversation(): CombinedConversation? {
        return newConversationWrapperUseCase.getLatestConversation.invoke()
    }

    private fun io(block: suspend () -> Unit) = viewModelScope.launch(Dispatchers.IO) { block() }

    /** Renames the conversation being recorded; the callback gets the new title on Main. */
    fun updateConversationName(name: String, callback: (Any?) -> Unit) = io {
        if (currentId != -1L) newConversationWrapperUseCase.renameConversation(currentId, name)
        withContext(Dispatchers.Main) { callback(name) }
    }

    /** Flips the bookmark of the conversation with this title. */
    fun toggleBookmark(activity: FragmentActivity, title: String) = io {
        newConversationWrapperUseCase.getConversationByTitle(title)?.let {
            it.isFavourite = it.isFavourite != true
            newConversationWrapperUseCase.updateConversation(it)
        }
    }

    /** The bookmarked conversations, handed to the callback on Main. */
    fun getBookmarks(title: String, callback: (List<ParentConversationModel>) -> Unit) = io {
        val bookmarks = newConversationWrapperUseCase.getParentConversations(0).first()
            .map { it.parentModel }.filter { it.isFavourite == true }
        withContext(Dispatchers.Main) { callback(bookmarks) }
    }

    /** Deletes every saved conversation with its messages. */
    fun clearAllConversations() = io { newConversationWrapperUseCase.deleteAll() }

    fun clearAllHistory() = clearAllConversations()

    /** The saved conversation with this title (or null), handed to the callback on Main. */
    fun search(title: String, callback: (Any?) -> Unit) = findByTitle(title) { callback(it) }

    /** All saved conversations in the order [applySort] last picked (the history screen's list). */
    val items = MutableStateFlow<List<CombinedConversation>>(emptyList())
    private var itemsSort = 0

    /** The bookmarked conversations in the order [sort] last picked (the bookmarks screen's list). */
    val flow = MutableStateFlow<List<CombinedConversation>>(emptyList())

    fun applySort(code: Int) = io {
        itemsSort = code
        items.value = newConversationWrapperUseCase.getParentConversations(code).first()
    }

    fun sort(code: Int) = io { flow.value = newConversationWrapperUseCase.getFavouriteConversations(code).first() }

    /** Deletes the ticked conversations, then re-reads the list. */
    fun deleteTextHistoryItem() = io {
        selectedItems.forEach { newConversationWrapperUseCase.deleteConversation(it.parentModel.id) }
        selectedItems.clear()
        items.value = newConversationWrapperUseCase.getParentConversations(itemsSort).first()
    }

    /** Stores a conversation's changed title or bookmark flag. */
    fun update(conversation: ParentConversationModel) = io { newConversationWrapperUseCase.updateConversation(conversation) }

    /** Stores a translation's changed bookmark flag. */
    fun update(model: app.model2.TranslationModel) = io {
        MyApplication.getInstance().appComponent.historyWrapperUseCaseProvider.get().updateFavUseCase.updateFavourite(model)
    }

    /** Takes the ticked conversations off the bookmarks (the bookmarks screen's delete). */
    suspend fun deleteSelected() = withContext(Dispatchers.IO) {
        selectedItems.forEach { it.parentModel.isFavourite = false; newConversationWrapperUseCase.updateConversation(it.parentModel) }
        selectedItems.clear()
    }

}
