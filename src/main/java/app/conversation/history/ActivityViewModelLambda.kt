/*
 * Returns parts of the host activity's view model setup for the conversation history fragment.
 * Index 0 gives the activity's ViewModelStore, 1 its default creation extras, 2 its default
 * factory, and any other index the fragment itself.
 */
package app.conversation.history

import com.torrovel.languagetranslate.ui.conversation_history.ConversationHistoryFragment

class ActivityViewModelLambda(private val fragment: ConversationHistoryFragment, private val index: Int):()->Any {
    override fun invoke(): Any {
        return when (index) {
           0 ->
             fragment.requireActivity().viewModelStore
            1->
            fragment.requireActivity().defaultViewModelCreationExtras
            2->
            fragment.requireActivity().defaultViewModelProviderFactory
            else ->fragment
        }
    }
}
