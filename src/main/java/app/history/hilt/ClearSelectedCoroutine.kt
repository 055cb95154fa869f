/*
 * Takes each chosen conversation out of the shown list, hands a copy of its parent model to
 * ConversationCoroutine, then refreshes the history screen on the main thread. Each
 * ConversationCoroutine is launched in the view model's scope on the IO dispatcher and is not
 * awaited, so the refresh can run before those launches finish.
 */
package app.history.hilt

import androidx.lifecycle.viewModelScope
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import app.model2.CombinedConversation
import app.model2.ParentConversationModel
import app.conversation.ui.ConversationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClearSelectedCoroutine( val items: ArrayList< CombinedConversation >, val target: ArrayList< CombinedConversation >, val repository: ConversationViewModel, val fragment: NewHistoryFragment  ) {
	public suspend operator fun invoke() {
		for ( b in items ) {
			target.remove( b )
			var a1 = b.parentModel
			var parentConversationModel = ParentConversationModel( a1.id, a1.title, a1.time, a1.isFavourite )
			var scope = repository.viewModelScope
			scope.launch( Dispatchers.IO ) {
				ConversationCoroutine( null, parentConversationModel, repository ).invoke()
			}
		}
		// items is cleared only after the loop, because removing from an ArrayList while a for
		// loop iterates it would throw ConcurrentModificationException.
		items.clear()
		
		withContext( Dispatchers.Main ) {
			ClearHistoryCoroutine( target, fragment, null ).invokeSuspend( Unit )
		}
		
	}
	
	
}
