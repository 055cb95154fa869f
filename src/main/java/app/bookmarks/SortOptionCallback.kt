/*
 * Handles a tap on one of the sort dialog's field rows: kind 0 marks the name row, and any other
 * kind marks the date-created row. It passes the same value to setEmptyStateText and writes 0 or 1
 * into sortRef.
 */
package app.bookmarks

import android.widget.ImageView
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import kotlin.jvm.internal.Ref
import app.databinding.SortDialogBinding

class SortOptionCallback(
    val fragment: BookmarksFragment,
    val binding: SortDialogBinding,
    val sortRef: Ref.IntRef,
    val secondaryBinding: SortDialogBinding,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when(kind){
            0 -> {
                BookmarksFragment.setEmptyStateText(
                    fragment.requireActivity(),
                    binding,
                    0
                )
                // sortRef is the same IntRef that the dialog's apply callback holds, so this
                // choice is the value apply sees.
                sortRef.element = 0
                (secondaryBinding.nameCheck as ImageView).isSelected = true
                (secondaryBinding.dateCreatedCheck as ImageView).isSelected = false
            }

            else -> {
                BookmarksFragment.setEmptyStateText(
                    fragment.requireActivity(),
                    binding,
                    1
                )
                sortRef.element = 1
                (secondaryBinding.nameCheck as ImageView).isSelected = false
                (secondaryBinding.dateCreatedCheck as ImageView).isSelected = true
            }
        }

    }
}
