/*
 * Handles the history screen's toolbar actions, chosen by kind: 0 and 1 go to the fragment's back
 * handling, 2 toggles select-all, 3 opens a delete confirmation sheet, and any other value opens
 * the sort sheet. Kinds 2 and up act only while the main history fragment is the current
 * destination, so a tap that lands after navigating away does nothing. Both sheets are
 * BottomSheetDialogs with buttons wired through ClickTracker, and the sort sheet keeps its pending
 * choices in IntRef holders shared by its click lambdas.
 */
package app.history.hilt

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import kotlin.jvm.internal.Ref
import app.floating.handlers.AppUtils
import app.languageselection.ApplySortLambda
import app.model2.CombinedConversation
import app.model2.TranslationModel
import app.util2.AdLayoutUtils
import app.ui.helpers2.ClickTracker
import app.databinding.DialogDeleteBinding
import app.ui.actions.DismissSheetFunction
import app.ui.actions.DispatchAction
import app.databinding.FragmentNewHistoryBinding
import app.databinding.SortDialogBinding

class HistoryActionLambda( val fragment: NewHistoryFragment, val activity: FragmentActivity, val kind: Int ):
	() -> Unit {

	override fun invoke() {
		val c = fragment
		val d = activity
		when ( kind ) {
			// Kinds 0 and 1 take the same path, and the cast throws ClassCastException if the host
			// activity is not a MainActivity.
			0 -> {
				c.handleBackPress( d as MainActivity )
			}
			1 -> {
				c.handleBackPress( d as MainActivity )
			}
			2 -> {
				// Toggles selecting every item of the list that is shown
				var h: MainActivity = d as MainActivity
                           // Branches are checked in this order: a partial conversation selection
                           // is filled first, then a partial text selection, and otherwise
                           // everything is cleared. Example: with 3 of 5 conversation items
                           // chosen, i1 is false and the first branch reselects all five. With 5
                           // of 5 chosen, or nothing chosen in either list, the last branch runs.
                           if ( AdLayoutUtils.isCurrentDestination( c, R.id.mainHistoryFragment ) ) {
                               var i = c.conversationAdapter
                               // A null adapter makes the full-selection flag false instead of
                               // throwing.
                               val i1 = i != null && c.conversationHistoryViewModel.selectedItems().size == i.itemCount
                               val e = c.textAdapter
                               val i2 = e != null && c.textHistoryViewModel.selectedItems().size == e.itemCount
                               val t: FragmentNewHistoryBinding? = c.binding
                               if ( t != null ) {
                                   if ( c.conversationHistoryViewModel.selectedItems().size > 0 && !i1 ) {
                                      val k = t.tvSelected
				                      val n = t.ivSelectAll
				                       // The select-all icon is marked before the selection is
				                       // rebuilt, so it stays marked even if the rebuild adds
				                       // nothing.
				                       n.isSelected = true
				                       c.conversationHistoryViewModel.selectedItems().clear()
                                       val i1b = c.conversationAdapter
				
				                       if ( i1b != null ) {
					                       val m1  = i1b.differ
					                       val list = ArrayList< TranslationModel >()
					
					                       try {
						                       // Items with a null fromText are left out, so the
						                       // selection can end smaller than itemCount. Any
						                       // exception while walking the list leaves the
						                       // selection empty.
						                       if ( m1.currentList.isNotEmpty() ) {
                                                   for ( ( i3, o ) in m1.currentList.withIndex() ) {
								                       val m = o as TranslationModel
								                       
								                       if ( m.fromText != null ) {
									                       list.add( m )
								                       }
							                       }
						                       }
					                       } catch ( exception: Exception ) {
					                       }
					
					                       // addAll runs after the try, so any entries gathered
					                       // before an exception are still added.
					                       c.conversationHistoryViewModel.selectedItems().addAll( list )
				                       }
				
                                       val resources: Resources = h.resources
                                       val i3b = c.conversationAdapter
				                       // The count shown is the adapter's itemCount and not the
				                       // size of the rebuilt selection, so entries skipped for a
				                       // null fromText still count.
				                       k.text = resources.getString( R.string.selected_all, i3b?.itemCount?.toString() ?: null.toString() )
                                   } else if ( c.textHistoryViewModel.selectedItems().size > 0 && !i2 ) {
                                       // The text list goes through the same steps, but its
                                       // entries are CombinedConversation and are kept only when
                                       // the parent title is non-null.
                                       val k = t.tvSelected
				                       val n = t.ivSelectAll
				                       n.isSelected = true
				                       c.textHistoryViewModel.selectedItems().clear()
                                       val e1 = c.textAdapter
				                       
				                       if ( e1 != null ) {
					                       val list = ArrayList< CombinedConversation >()
					                       val m1 = e1.items
					                       
					                       try {
                                               if ( m1.isNotEmpty() ) {
                                                   for ( ( i3, o ) in m1.withIndex() ) {
								                       val b = o as CombinedConversation
								                       
								                       if ( b.parentModel.title != null ) {
									                       list.add( b )
								                       }
							                       }
						                       }
					                       } catch ( exception: Exception ) {
					                       }
					
					                       c.textHistoryViewModel.selectedItems().addAll( list )
				                       }
				
                                       val resources: Resources = h.resources
                                       val e3 = c.textAdapter
				                       k.text = resources.getString( R.string.selected_all, e3?.itemCount?.toString() ?: null.toString() )
                                   } else {
                                       // This branch runs when the selected list is already full
                                       // or when neither list has a selection, and it drops both
                                       // selections.
                                       val n = t.ivSelectAll
				                       n.isSelected = false
				                       c.conversationHistoryViewModel.selectedItems().clear()
				                       c.textHistoryViewModel.selectedItems().clear()
                                       val h1 = t.selectedToolBar
				                       // 8 and 0 are View.GONE and View.VISIBLE, so the selection
				                       // toolbar leaves the layout and the normal header returns.
				                       AppUtils.setLayoutVisibility( h1, "selectedToolBar", h1, "<this>", 8 )
                                       val a = t.clHeader
				                       AppUtils.setLayoutVisibility( a, "clHeader", a, "<this>", 0 )
                                   }
                               }
				
                               val u = c.conversationAdapter
                               // Both adapters are refreshed even when binding was null, so the
                               // item views redraw from the updated selections.
                               u?.notifyDataSetChanged()
                               val u1 = c.textAdapter
                               u1?.notifyDataSetChanged()
                           }
			}
			3 -> {
				if ( AdLayoutUtils.isCurrentDestination( c, R.id.mainHistoryFragment ) ) {
					var activity = d as MainActivity
					var b = DialogDeleteBinding.inflate( c.layoutInflater )
					var l =  com.google.android.material.bottomsheet.BottomSheetDialog( activity, R.style.durationMargin )
					l.setContentView( b.root )
					l.setCancelable( true )
					l.show()
                    val e = b.btnDelete
					// The confirm button passes the fragment and the sheet to DispatchAction with
					// code 8, and the cross button passes the sheet to DismissSheetFunction.
					ClickTracker.setSafeClickListener( e, activity, "history_delete_yes_clicked_new", action = DispatchAction( 8, c, l ) )
                    val d1 = b.btnCross
					ClickTracker.setSafeClickListener( d1, activity, "history_delete_no_clicked_new", action = DismissSheetFunction( l, 1 ) )
				}
			}
			else -> {
				if ( AdLayoutUtils.isCurrentDestination( fragment, R.id.mainHistoryFragment ) ) {
					var activity = d as MainActivity
					var g = SortDialogBinding.inflate( fragment.layoutInflater )
					var l =  com.google.android.material.bottomsheet.BottomSheetDialog( activity, R.style.durationMargin )
					
					l.setContentView( g.root )
					l.setCancelable( true )
					l.show()
					// IntRef holders let the tab and order lambdas change the pending choice that
					// is also passed to ApplySortLambda, without writing to sortPreferences here.
					var a0 = Ref.IntRef()
					a0.element = fragment.sortPreferences.sortTab()
					var a5 =  Ref.IntRef()
					a5.element = fragment.sortPreferences.sortOrder()
					var a6 = fragment.sortPreferences.sortTab()
					val i1 = g.tvAscending
					val j1 = g.tvDescending
					
					// Tab 0 marks ascending and tab 1 marks descending, and any other stored value
					// leaves both unmarked. The order marks follow the same rule, with 0 for name
					// and 1 for date. Example: stored tab 1 and order 0 show descending and name
					// as marked.
					if ( a6 == 0 ) {
						i1.isSelected = true
						j1.isSelected = false
					} else if ( a6 == 1 ) {
						j1.isSelected = true
						i1.isSelected = false
					}
					
					var n = fragment.sortPreferences.sortOrder()
					val b1 = g.ivDateSelected
					val c2 = g.ivNameSelected
					
					if ( n == 0 ) {
						c2.isSelected = true
						b1.isSelected = false
						var g1 = fragment.requireActivity()
						NewHistoryFragment.setEmptyStateText( g1, g, 0 )
					} else if ( n == 1 ) {
						c2.isSelected = false
						b1.isSelected = true
						var g1 = fragment.requireActivity()
						NewHistoryFragment.setEmptyStateText( g1, g, 1 )
					}
					
					val e1 = g.btnApply
					// Example: if the sheet opens at tab 1 and order 0, tapping the date row sets
					// a5 to 1, so Apply receives tab 1 and order 1.
					ClickTracker.setSafeClickListener( e1, action = ApplySortLambda(  1, c,  a0 , a5, l ) )
					ClickTracker.setSafeClickListener( i1, action = SortTabLambda( a0, g, 0 ) )
					ClickTracker.setSafeClickListener( j1, action = SortTabLambda( a0, g, 1 ) )
					val d1 = g.nameLayout
					var g1 = g
					// Both binding parameters of SortOrderLambda receive this same sheet binding.
					ClickTracker.setSafeClickListener( d1, action = SortOrderLambda( c, activity, g, a5 , g1, 0 ) )
					val h1 = g.dateCreatedLayout
					ClickTracker.setSafeClickListener( h1, action = SortOrderLambda( c, activity, g, a5,  g1, 1 ) )
					val a = g.btnCross
					ClickTracker.setSafeClickListener( a, action = DismissSheetFunction( l, 2 ) )
					
				}
				
			}
		}
	}
}
