package app.ui.actions

import app.offline.ui.OfflineLanguagesViewModel
import kotlinx.coroutines.flow.collectLatest

// Collects the download state of the host's view model, handling only the latest state.
class SelectedPackageCollector(
    val host: LanguageSelectorDialog
) {

    suspend operator fun invoke() {
        val downloadState = host.viewModel.state
        val collector = LanguageStateCollector(host)
        // collectLatest cancels handling of a state when a newer one arrives, so only the latest
        // state is guaranteed to reach the views.
        downloadState.collectLatest { state -> collector(state) }
    }
}
