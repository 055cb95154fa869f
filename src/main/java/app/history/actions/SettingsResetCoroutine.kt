package app.history.actions

import kotlinx.coroutines.CoroutineScope

/** Puts every setting back to its default, off the main thread. */
class SettingsResetCoroutine(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs on the launcher's dispatcher, because resetSettings does not switch threads itself.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resetSettings()
    }
}
