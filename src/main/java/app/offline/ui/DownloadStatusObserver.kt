/*
 * Collects the download state of the fragment's OfflineLanguagesViewModel. collectLatest cancels a
 * handler still running when a newer state arrives, so only the newest state finishes.
 */
package app.offline.ui

import app.download.DownloadState
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun observeDownloadState(fragment: NewOfflineLanguagesFragment) {
    (fragment.viewModelLazy.value as OfflineLanguagesViewModel).state.collectLatest {
        collectDownloadState(it, fragment)
    }
}
