package D0

import androidx.datastore.preferences.core.Preferences
import app.emit.DictionarySettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A settings value read from the preferences store as it changes; kind 4 is the dictionary language (0 when unset). */
class y_2(private val source: Flow<Preferences>, private val kind: Int) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Runs on every preferences change; only kind 4 emits, other kinds collect but emit
        // nothing.
        source.collect { preferences ->
            when (kind) {
                4 -> collector.emit(preferences[DictionarySettings.DICTIONARY_LANGUAGE_KEY] ?: 0)
            }
        }
    }
}
