/*
 * Click handler for the sort sheet's name and date rows, where kind 0 picks name and any other
 * kind picks date. It stores the choice in the IntRef that the Apply button's ApplySortLambda also
 * holds, marks the matching icon, and passes the same index to setEmptyStateText.
 */
package app.history.hilt

import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import kotlin.jvm.internal.Ref
import app.databinding.SortDialogBinding

class SortOrderLambda( val fragment: NewHistoryFragment, val activity: MainActivity, val binding: SortDialogBinding, val selection: Ref.IntRef, val dialogBinding: SortDialogBinding, val kind: Int ):
	() -> Unit {
	
	override fun invoke() {
		when ( kind ) {
			0 -> {
				NewHistoryFragment.setEmptyStateText( activity, binding, 0 )
				selection.element = 0
				val c2 = dialogBinding.ivNameSelected
				val b1 = dialogBinding.ivDateSelected
				c2.isSelected = true
				b1.isSelected = false
			}
			
			else -> {
				NewHistoryFragment.setEmptyStateText( activity, binding, 1 )
				selection.element = 1
				val c2 = dialogBinding.ivNameSelected
				val b1 = dialogBinding.ivDateSelected
				c2.isSelected = false
				b1.isSelected = true
			}
			
		}
	}
	
	
}
