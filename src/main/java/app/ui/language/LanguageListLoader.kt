/*
 * Rebuilds dialog.languageList as a fresh copy of the supported languages, drops the one whose id
 * equals the stored from-language code, then refreshes the dialog views through
 * LanguageDialogUpdater.
 */
package app.ui.language

import app.language3.LanguageConfig
import app.model2.CountryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageListLoader(private val dialog: LanguageDialogFragment) {
    suspend fun load() {
        dialog.languageList = ArrayList()
        for (i in 0 until LanguageConfig.supportedLanguages.size) {
            dialog.languageList.add(LanguageConfig.supportedLanguages[i])
        }
        // The language already stored in the preferences is left out of the list
        val activeLanguageSelected =
            dialog.languageList.find { x: CountryModel? ->
                x?.id == dialog.prefs.getFromLanguageCode()
            }
        activeLanguageSelected?.let { dialog.languageList.remove(it) }

        // Views and adapters are touched in the update, so it is moved onto the main dispatcher.
        withContext(Dispatchers.Main) {
            LanguageDialogUpdater(dialog).update()
        }
    }
}
