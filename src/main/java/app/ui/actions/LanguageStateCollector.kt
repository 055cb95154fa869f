package app.ui.actions

import app.download.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Handles each emitted download state on the main thread.
class LanguageStateCollector(
    val host: LanguageSelectorDialog
) {

    suspend operator fun invoke(state: DownloadState) {
        // Collection may run off the main thread; views are only touched on Main.
        withContext(Dispatchers.Main) {
            SearchVisibilityUpdate(state, host).invoke()
        }
    }
}
