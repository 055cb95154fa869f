/*
 * Passes each download state to handleDownloadState on the main dispatcher, because that handler
 * changes views, and suspends until it returns.
 */
package app.offline.ui

import app.download.DownloadState
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun collectDownloadState(
    it: DownloadState,
    fragment: NewOfflineLanguagesFragment
) {
    withContext(Dispatchers.Main) {
        handleDownloadState(it, fragment)
    }
}
