/*
 * Collects the dictionary settings flow for as long as the calling scope lives, passing each value
 * to a speaker-mode DictionaryCollector.
 */
package app.dictionary2

import android.content.Context
import app.emit.DictionarySettings

class PreferenceObserver(
    private val context: Context,
    private val viewModel: DictionaryViewModel
) {
    suspend fun observe() {
        DictionarySettings.settingsFlow(context)
            .collect(DictionaryCollector(viewModel, 0))
    }
}
