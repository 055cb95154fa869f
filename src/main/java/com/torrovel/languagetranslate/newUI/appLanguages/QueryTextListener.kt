package com.torrovel.languagetranslate.newUI.appLanguages

import android.widget.SearchView

/**
 * A search field's listener in the form the app-languages screen overrides: every change and every
 * submit hands the text on, and both are reported as handled.
 */
abstract class QueryTextListener : SearchView.OnQueryTextListener {
    abstract fun onMyQueryTextChange(text: String?)

    /**
     * The text may be null, as SearchView passes it.
     */
    abstract fun onMyQueryTextSubmit(text: String?)

    override fun onQueryTextChange(newText: String?): Boolean {
        onMyQueryTextChange(newText)
        return true
    }

    /**
     * Returning true marks the submit as handled, so SearchView does no default action for it.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        onMyQueryTextSubmit(query)
        return true
    }
}
