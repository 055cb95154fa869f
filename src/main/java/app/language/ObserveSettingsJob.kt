/*
 * Collects the input view model's download state and applies each value to the dialog on the main
 * thread. collectLatest cancels the handling of a state still in progress when a newer one
 * arrives. Missing clears LanguageConfig.showBanner, Online sets it and reloads the languages, and
 * Offline also hides the language label and empties the search query.
 */
package app.language

import android.view.View
import app.download.DownloadState
import app.language3.LanguageConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class ObserveSettingsJob(private val viewModel: LanguageSelectionDialog) {
    suspend operator fun invoke() {
        viewModel.inputViewModel.state.collectLatest {
            withContext(Dispatchers.Main) {
                when (it) {
                    DownloadState.Missing -> {
                        LanguageConfig.showBanner = false
                    }

                    DownloadState.Offline -> {
                        viewModel.binding?.tvLanguageLabel?.visibility = View.GONE
                        viewModel.loadLanguages()
                        LanguageConfig.showBanner = true
                        // With submit false, the field is emptied without firing a query submit.
                        viewModel.binding?.searchView?.setQuery("", false)

                    }

                    DownloadState.Online -> {
                        LanguageConfig.showBanner = true
                        viewModel.loadLanguages()


                    }
                }
            }
        }
    }
}
