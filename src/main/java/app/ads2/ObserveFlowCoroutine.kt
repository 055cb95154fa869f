/*
 * Collects the view model's state flow; collectLatest cancels handling of any state once a newer
 * one arrives.
 */
package app.ads2

import app.offline.ui.OfflineLanguagesViewModel

import kotlinx.coroutines.flow.collectLatest

suspend fun ObserveFlowCoroutine(dialog: LanguageSelectionFragment2) = dialog.languageViewModel.state.collectLatest {
    item -> ObserveStateCoroutine(dialog, item)
}
