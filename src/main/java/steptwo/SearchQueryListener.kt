/*
 * Rebuilds the language list on each search text change: an empty query shows all of fragment.fl,
 * otherwise only entries whose name matches go into a fresh fragment.filteredList, and emptyView
 * appears only when that filtered list is empty.
 */
package steptwo

import android.view.View
import android.widget.SearchView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.BindingUtils
import com.torrovel.languagetranslate.ui.startingSteps.StepTwoFragment

class SearchQueryListener(
    val searchView: SearchView,
    val fragment: StepTwoFragment,
    val multiSelect: Boolean,
    val recyclerView: RecyclerView?,
    val emptyView: LinearLayoutCompat?
): SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        searchView.clearFocus()
        // Returning false leaves the SearchView's default submit handling in place after focus is
        // dropped.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.filteredList = ArrayList()
        // A null text is not equal to "" and so goes to the filter branch.
        if (newText == "") {
            emptyView?.visibility = View.INVISIBLE
            fragment.setupRecyclerView(recyclerView, LanguageListAdapter(fragment.fl, fragment, multiSelect))
        } else {
            for (i in fragment.fl) {
                if (BindingUtils.containsTrimmed(newText, i.name, true))
                    fragment.filteredList.add(i)
            }
            if (fragment.filteredList.isNotEmpty()) {
                fragment.setupRecyclerView(recyclerView, LanguageListAdapter(fragment.filteredList, fragment, multiSelect))
                emptyView?.visibility = View.INVISIBLE
            } else {
                fragment.setupRecyclerView(recyclerView, LanguageListAdapter(fragment.filteredList, fragment, multiSelect))
                emptyView?.visibility = View.VISIBLE
            }
        }
        // True marks the change as handled.
        return true
    }
}
