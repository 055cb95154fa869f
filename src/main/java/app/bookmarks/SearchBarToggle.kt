/*
 * Handles three toolbar actions on the bookmarks screen, chosen by type: 0 and 1 swap between the
 * two filters and lists and set the matching search hint, and any other value opens the search
 * field with the keyboard. Every branch acts only when hasView reports R.id.bookmarksFragment, and
 * the activity must be a MainActivity for the hint branches, otherwise the cast throws.
 */
package app.bookmarks

import android.os.Build
import android.view.View
import android.widget.SearchView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import app.databinding.FragmentBookmarksBinding
import app.floating.handlers.hasView
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import com.yandex.mobile.ads.impl.X_2

class SearchBarToggleDispatcher(
    val fragment: BookmarksFragment,
    val backups: FragmentBookmarksBinding,
    val activity: FragmentActivity,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                if (fragment.hasView(R.id.bookmarksFragment)) {
                    // Type 0 clears adPending and type 1 sets it, each before its filter is
                    // applied.
                    fragment.adPending = false
                    fragment.applyBookmarkFilter()
                    fragment.showConversationList()
                    (activity as MainActivity).apply {
                        (backups.spacerThree as SearchView).also {
                            // resources resolves against the MainActivity receiver of apply.
                            it.queryHint = resources.getString(R.string.search_history)
                        }
                    }
                }
            }
            1 -> {
                if (fragment.hasView(R.id.bookmarksFragment)) {
                    fragment.adPending = true
                    fragment.applyConversationFilter()
                    fragment.showBookmarkList()
                    (activity as MainActivity).apply {
                        (backups.spacerThree as SearchView).also {
                            it.queryHint = resources.getString(R.string.search_bookmarks)
                        }
                    }
                }
            }
            else -> {
                // INVISIBLE on the badge group keeps its layout space, so neighbouring views do
                // not shift when the search field appears.
                if (fragment.hasView(R.id.bookmarksFragment)) {
                    (backups.spacerThree as SearchView).also { view ->
                        view.visibility = View.VISIBLE
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            X_2.y(view)
                        }
                        // Requesting focus first gives the keyboard call a focused view to attach
                        // to.
                        view.requestFocus()
                        TranslationFragment.showKeyboard(view, activity)
                        fragment.onSearchOpened(activity)
                    }
                    (backups.badgeView as Group).visibility = View.INVISIBLE
                }
            }
        }
    }
}
