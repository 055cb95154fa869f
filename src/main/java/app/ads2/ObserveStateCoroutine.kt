/*
 * Switches each collected download state onto the main dispatcher, so the observer may touch
 * views.
 */
package app.ads2

import app.download.DownloadState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ObserveStateCoroutine(dialog: LanguageSelectionFragment2, item: DownloadState) = withContext(Dispatchers.Main) {
    StateObserverCoroutine(item, dialog)
}
