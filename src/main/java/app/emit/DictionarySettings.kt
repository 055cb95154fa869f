/*
 * Holds the integer key for the dictionary language, which DictionaryLanguageSaver writes, and a
 * DataStore per Context named "settings".
 */
package app.emit

import D0.y_2
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

object DictionarySettings {

    val DICTIONARY_LANGUAGE_KEY: Preferences.Key<Int> = intPreferencesKey("dictionary_language")

    /**
     * Declare only one DataStore for a file name per process, since two stores on the same file
     * conflict.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

    fun settingsFlow(context: Context): y_2 =
        y_2(context.dataStore.data, 4)

}
