/*
 * Connects the download state to the offline-packages screen, handling each state on the main
 * thread. collectLatest cancels the work for a state if a newer one arrives first. A StateFlow
 * never completes, so this call suspends until the caller's coroutine is cancelled.
 */
package app.prirero

import app.download.DownloadState
import android.util.Log
import android.view.View
import app.ui.LoadingDialog
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.prireRo.OfflinePackageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

suspend fun OfflinePackageFragment.observeModelState() {
        viewModel.publicState.collectLatest { state ->
            withContext(Dispatchers.Main) {
                when (state) {
                    DownloadState.InProgress -> {
                        Log.d("downloadModelCheck", "loading")
                    }

                    DownloadState.Downloaded -> {
                        Log.d("downloadModelCheck", "Downloaded")
                        // Downloaded and Error both clear the downloading flag and reload the
                        // list. Only Downloaded also hides the empty-list layout and shows the
                        // loading dialog.
                        prefs().setDownloading(false)
                        binding!!.noLanguageLayout.visibility = View.GONE
                        this@observeModelState.activity?.let {
                            LoadingDialog.showLoadingDialog(
                                it,
                                it.resources.getString(R.string.loading_local_packages)
                            )
                        }
                        fetchDownloadedModels()
                        // The false argument clears the query without submitting it.
                        binding!!.searchView.setQuery("", false)
                    }

                    DownloadState.Error -> {
                        Log.d("downloadModelCheck", "Error")
                        fetchDownloadedModels()
                        prefs().setDownloading(false)
                    }
                }
            }
        }
    }
