/*
 * Applies one download state to the offline-languages screen. Every state refreshes the list, and
 * LanguageConfig.showBanner is false only while a download is in progress.
 */
package app.offline.ui

import app.download.DownloadState
import android.util.Log
import androidx.core.view.isVisible
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment

fun handleDownloadState(it: DownloadState, fragment: NewOfflineLanguagesFragment) {
    when (it) {
        DownloadState.InProgress -> {
            Log.d("downloadModelCheck", "loading")
            fragment.refreshList()
            LanguageConfig.showBanner = false
        }

        DownloadState.Complete -> {
            Log.d("downloadModelCheck", "Downloaded")
            // The loader is hidden only on Complete; the Error branch leaves its visibility
            // unchanged.
            fragment.binding?.loaderView?.isVisible = false
            fragment.refreshList()
            LanguageConfig.showBanner = true
            // Empties the query text with submit set to false, so no query submission is
            // triggered.
            fragment.binding?.bottomRightSize?.setQuery("", false)

        }

        DownloadState.Error -> {
            LanguageConfig.showBanner = true
            Log.d("downloadModelCheck", "Error")
            fragment.refreshList()
        }
    }
}
