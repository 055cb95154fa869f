/*
 * Writes the chosen dictionary language into the given preferences under DICTIONARY_LANGUAGE_KEY,
 * replacing any earlier value.
 */
package app.emit

import androidx.datastore.preferences.core.MutablePreferences

class DictionaryLanguageSaver(private val language: Int) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DictionarySettings.DICTIONARY_LANGUAGE_KEY] = language
    }
}
