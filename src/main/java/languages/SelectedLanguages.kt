/*
 * Reads the saved language codes on every access and maps each one to a CountryModel in the
 * extended language list.
 */
package languages

import app.language3.LanguageConfig
import app.model2.CountryModel
import app.prefs.AppPreferences

/** The saved input and output languages of the translate screens. */
object SelectedLanguages {
    /**
     * With no matching code it falls back to the list's first entry; an empty list throws.
     */
    private fun find(code: String): CountryModel =
        LanguageConfig.extendedLanguages.firstOrNull { (it as CountryModel).id == code } as CountryModel?
            ?: LanguageConfig.extendedLanguages[0] as CountryModel

    /**
     * Without a preferences instance, input defaults to "en" and output to "es".
     */
    val input: CountryModel get() = find(AppPreferences.instance?.getNewInputLanguage() ?: "en")
    val output: CountryModel get() = find(AppPreferences.instance?.getNewOutputLanguage() ?: "es")
}
