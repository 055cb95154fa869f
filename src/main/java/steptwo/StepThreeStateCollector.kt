/*
 * Follows the view model's download state and updates StepThreeFragment on the main thread.
 * collectLatest cancels the handling of a state that is still in progress when a newer one
 * arrives. Downloaded and Error both reload the downloaded languages and clear the downloading
 * flag, but only Downloaded touches the views.
 */
package steptwo

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.download.DownloadState
import app.ui.helpers2.gone
import app.ui.LoadingDialog
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.startingSteps.StepThreeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

suspend fun collectStepThreeState(fragment: StepThreeFragment) {
    fragment.viewModel.publicState.collectLatest { viewState ->
        withContext(Dispatchers.Main) {
            when (viewState) {
                DownloadState.Downloaded -> {
                    if (fragment.isAdded) {
                        if (fragment.isDetached) return@withContext
                        Log.d("downloadModelCheck", "Downloaded")
                        fragment.refreshDownloadedLanguages()
                        fragment.preferences.setDownloading(false)
                        fragment.binding!!.noLanguageLayout.gone()
                        val activity: FragmentActivity? = fragment.activity
                        // A processing dialog is shown only when an activity is attached, and
                        // nothing here dismisses it.
                        activity?.let { LoadingDialog.showLoadingDialog(it, it.resources.getString(R.string.processing)) }
                        // The search text is cleared without being submitted.
                        fragment.binding!!.searchTextInput.setQuery("", false)
                    }
                }

                DownloadState.Loading -> {
                    Log.d("downloadModelCheck", "loading")
                }

                // On error only the stored state is reset, and the views are left as they are.
                DownloadState.Error -> {
                    Log.d("downloadModelCheck", "Error")
                    fragment.refreshDownloadedLanguages()
                    fragment.preferences.setDownloading(false)
                }
            }
        }
    }
}
