/*
 * Whatever the kind or the string it receives, it navigates up from the history fragment relative
 * to the main history destination.
 */
package app.history.hilt

import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import app.util2.AdLayoutUtils

class AdCallbackLambda( val fragment: NewHistoryFragment, val kind: Int ): (String) -> Unit {

	override fun invoke( interAdCallBack: String ) {
		when ( kind ) {
			0 -> AdLayoutUtils.navigateUpFrom( fragment, R.id.mainHistoryFragment )
			
			else -> AdLayoutUtils.navigateUpFrom( fragment, R.id.mainHistoryFragment )
			
		}
		
	}
	
}
