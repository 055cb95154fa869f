/*
 * Switches the history screen between its text and conversation tabs or opens search, chosen by
 * kind, and acts only while the main history fragment is the current destination. Kind 0 turns
 * selection off and shows the sorted text tab, while kind 1 turns it on and shows the sorted
 * conversation tab, and each sets a matching search hint. Any other kind reveals the search view,
 * focuses it and raises the keyboard.
 */
package app.history.hilt

import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import com.yandex.mobile.ads.impl.X_2
import app.speech2.TranslationFragment
import app.floating.handlers.AppUtils
import app.util2.AdLayoutUtils
import app.databinding.FragmentNewHistoryBinding

class SearchToggleLambda( val fragment: NewHistoryFragment, val binding: FragmentNewHistoryBinding, val activity: FragmentActivity, val kind: Int ):
	() -> Unit {
	
	override fun invoke() {
		when ( kind ) {
			0 -> {
				var c = fragment
				val d = binding
				val e = activity
				
				if ( AdLayoutUtils.isCurrentDestination( c, R.id.mainHistoryFragment ) ) {
					c.selectionEnabled = false
					c.applyTextSort()
					c.showTextTab()
					// The casts to MainActivity throw if a different activity hosts the fragment.
					d.searchView.queryHint = ( e as MainActivity ).resources.getString( R.string.hintSearchTranslation )
				}
				
			}
			
			1 -> {
				var c = fragment
				val d = binding
				val e = activity
				
				if ( AdLayoutUtils.isCurrentDestination( c, R.id.mainHistoryFragment ) ) {
					c.selectionEnabled = true
					c.applyConversationSort()
					c.showConversationTab()
					d.searchView.queryHint = ( e as MainActivity ).resources.getString( R.string.hintSearchConversation )
					
				}
			}
			
			else -> {
				var c: TranslationFragment = fragment
				val d = binding
				val e = activity
				if ( AdLayoutUtils.isCurrentDestination( c, R.id.mainHistoryFragment ) ) {
					
					d.searchView.setVisibility( View.VISIBLE )
					
					val ss = d.searchView
					
					if ( ( Build.VERSION.SDK_INT ) >= 26 ) {
						X_2.y( ss )
					}
					
					ss.requestFocus()
					
					TranslationFragment.showKeyboard(
						ss,
						e
					)
					
					c.showKeyboardForActivity(
						e
					)
					
					val viewGroups = d.viewGroups
					// INVISIBLE, unlike GONE, keeps the hidden groups' space, so the layout does
					// not shift when search opens.
					AppUtils.setGroupVisibility( viewGroups, "viewGroups", viewGroups, "<this>", View.INVISIBLE )
				}
				
				
			}
			
		}
	}
	
	
}
