/*
 * Collects the fragment's view model UI flow and, on the main dispatcher, resets the language
 * screen for Update and Idle states: it reloads the full list, clears the downloading flag, hides
 * the empty-state layout and clears the search query. Loading causes no change. Because
 * collectLatest is used, a reaction still running is cancelled when a newer state arrives, and
 * collect() stays suspended for as long as the flow keeps being collected.
 */
package app.languageselection

import android.view.View.INVISIBLE
import com.torrovel.languagetranslate.ui.languageSelection.LanguageSelectionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import app.download.DownloadState

class LanguageFlowCollector(
    private val fragment: LanguageSelectionFragment
) {

    suspend fun collect() {
        fragment.languageViewModel.uiFlow.collectLatest { state ->
            withContext(Dispatchers.Main) {
                when (state) {

                    DownloadState.Update -> {
                        val list = fragment.list
                        fragment.loadLanguages(list)
                        fragment.preferences().setDownloading(false)
                        // binding is force-unwrapped, so a state arriving while the fragment has
                        // no view throws instead of being skipped.
                        fragment.binding!!.noLanguageLayout.visibility = INVISIBLE
                        // Passing false only replaces the query text; it does not submit it.
                        fragment.binding!!.searchView.setQuery("", false)
                    }

                    DownloadState.Idle -> {
                        val list = fragment.list
                        fragment.loadLanguages(list)
                        fragment.preferences().setDownloading(false)
                        fragment.binding!!.noLanguageLayout.visibility = INVISIBLE
                        fragment.binding!!.searchView.setQuery("", false)
                    }

                    DownloadState.Loading -> {

                    }

                }
            }

        }
    }
}
