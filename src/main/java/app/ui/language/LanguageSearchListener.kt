package app.ui.language

import android.widget.SearchView
import app.ui.adapter.LanguageListAdapter

/**
 * The multi-language picker's search: each change filters the language list by name, and
 * [onSearch] hears whether anything matched (false shows the "no language" layout).
 */
class LanguageSearchListener(
    private val adapter: LanguageListAdapter,
    private val onSearch: (Boolean) -> Unit
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        onSearch(adapter.filter(newText.orEmpty()))
        return true
    }
}
