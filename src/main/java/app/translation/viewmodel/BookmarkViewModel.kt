package app.translation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversation2.NewConversationWrapperUseCase
import app.model2.CombinedConversation
import app.model2.ParentConversationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class BookmarkViewModel(val newConversationWrapperUseCase: NewConversationWrapperUseCase): ViewModel() {
    var currentId =-1L
    val conversationFlow = MutableStateFlow<Any>(emptyList<Any>())
    /**
     * One list instance is cleared and refilled on every emission, so it changes in place under
     * collectors.
     */
    val itemList by lazy { arrayListOf<Any>() }
    fun loadItems(position: Int) {
        // The collect never returns while the flow stays open, so each call adds another collector
        // for this scope's lifetime.
        viewModelScope.launch(Dispatchers.IO) {
            newConversationWrapperUseCase.getParentConversations.invoke(position).collect {
                    itemList.clear()
                    // Emissions must be ArrayList instances, or this cast throws.
                    itemList.addAll(it as ArrayList<Any>)
                    conversationFlow.emit(itemList)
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

}
