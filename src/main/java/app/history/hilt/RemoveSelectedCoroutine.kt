/*
 * Takes each model in items out of selected and awaits onItem for it, one at a time. It then
 * empties items and, on the main thread, passes the reduced selected list with the adapter and
 * fragment to UpdateHistoryListCoroutine.
 */
package app.history.hilt

import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import app.history.adapter.HistoryAdapter2
import app.model2.TranslationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveSelectedCoroutine( val items: ArrayList< TranslationModel >, val selected: ArrayList< TranslationModel >, val onItem: suspend (TranslationModel) -> Unit, val model: HistoryAdapter2, val fragment: NewHistoryFragment ) {
	public suspend operator fun invoke() {
		val iterator = items.iterator()

		while ( iterator.hasNext() ) {
			val m = iterator.next()

			selected.remove( m )
			onItem( m )
		}

		items.clear()

		withContext( Dispatchers.Main ) {
			UpdateHistoryListCoroutine( selected, model, fragment, null ).invokeSuspend( Unit )
		}
	}
	
	
}
