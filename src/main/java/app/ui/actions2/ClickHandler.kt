package app.ui.actions2

import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment

/**
 * The bookmarks delete sheet's Delete (kind 16): the selection of the tab shown is deleted, the
 * sheet closes and the selection toolbar gives way to the header.
 */
class ClickHandler(private val kind: Int, private val fragment: BookmarksFragment, private val sheet: Dialog) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding
        val conversations = binding?.tvConversation?.isSelected == true
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            if (conversations) fragment.bookmarkViewModel.deleteSelected() else fragment.conversationViewModel.deleteSelected()
        }
        sheet.dismiss()
        binding?.selectedToolBar?.visibility = View.GONE
        binding?.clHeader?.visibility = View.VISIBLE
    }
}
