/*
 * Exposes the saved dictionary language as a Context extension flow and saves it through the
 * DictionarySettings DataStore.
 */
package settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.emit.DictionaryLanguageSaver
import app.emit.DictionarySettings

/** The saved dictionary language (an index into LanguageConfig.extendedLanguages). */
val Context.settingsFlow get() = DictionarySettings.settingsFlow(this)

suspend fun Context.saveDictionaryLanguage(index: Int) {
    // DataStore's edit applies the change in one transaction and suspends until it is written.
    with(DictionarySettings) { dataStore.edit { DictionaryLanguageSaver(index).invoke(it) } }
}
