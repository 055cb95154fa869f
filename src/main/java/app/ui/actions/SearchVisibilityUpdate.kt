/*
 * Branches on the state's ordinal, so it depends on the declaration order of DownloadState.
 * Ordinal 0 clears the banner flag. Ordinals 1 and 2 raise it and refresh the search, and 1 also
 * hides the results and clears the query. Any later ordinal throws.
 */
package app.ui.actions

import android.view.View
import android.widget.SearchView
import app.download.DownloadState
import app.language3.LanguageConfig

// Updates the banner flag and the search views of the host according to the download state.
class SearchVisibilityUpdate(
    val state: DownloadState,
    val host: LanguageSelectorDialog
) {

    operator fun invoke() {
        when (state.ordinal) {
            0 -> {
                LanguageConfig.showBanner = false
            }

            1 -> {
                host.binding?.contentLayout?.visibility = View.GONE
                host.refreshSearch()
                LanguageConfig.showBanner = true
                (host.binding?.searchView as SearchView?)?.setQuery("", false)
            }

            2 -> {
                LanguageConfig.showBanner = true
                host.refreshSearch()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
