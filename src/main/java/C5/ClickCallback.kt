package C5

import android.app.Dialog
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import kotlin.jvm.internal.Ref

/**
 * The bookmarks sort sheet's Apply (kind 6): the chosen order ([order], 0 latest) and field
 * ([field], 0 name, 1 date) are saved, the sheet closes and the tab shown is sorted again.
 */
class ClickCallback(
    private val kind: Int,
    private val fragment: BookmarksFragment,
    private val order: Ref.IntRef,
    private val field: Ref.IntRef,
    private val sheet: Dialog
) : () -> Unit {
    override fun invoke() {
        // Both choices are stored before the sheet closes and the shown tab is sorted again.
        fragment.preferences.setSortingAscDescType(order.element)
        fragment.preferences.setSortingNameDateType(field.element)
        sheet.dismiss()
        // A null binding counts as not selected, so the conversation filter runs.
        if (fragment.binding?.tvConversation?.isSelected == true) {
            fragment.applyBookmarkFilter()
        } else {
            fragment.applyConversationFilter()
        }
    }
}
