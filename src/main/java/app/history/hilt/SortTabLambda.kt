/*
 * Click handler for the sort sheet's ascending and descending labels: kinds 0 and 2 store 0 and
 * mark ascending, while kind 1 and any other value store 1 and mark descending. The index is kept
 * in the IntRef shared with the Apply handler, so it reaches ApplySortLambda only when Apply is
 * tapped.
 */
package app.history.hilt

import kotlin.jvm.internal.Ref
import app.databinding.SortDialogBinding

class SortTabLambda( val selection: Ref.IntRef, val binding: SortDialogBinding, val kind: Int ):
	() -> Unit {
	
	override fun invoke() {
		when ( kind ) {
			0 -> {
				selection.element = 0
				val i1 = binding.tvAscending
				val j1 = binding.tvDescending
				i1.isSelected = true
				j1.isSelected = false
			}
			
			1 -> {
				selection.element = 1
				val j1 = binding.tvDescending
				val i1 = binding.tvAscending
				j1.isSelected = true
				i1.isSelected = false
			}
			
			2 -> {
				selection.element = 0
				val i1 = binding.tvAscending
				val j1 = binding.tvDescending
				i1.isSelected = true
				j1.isSelected = false
			}
			
			else -> {
				selection.element = 1
				val j1 = binding.tvDescending
				val i1 = binding.tvAscending
				j1.isSelected = true
				i1.isSelected = false
			}
			
		}
	}
	
	
}
