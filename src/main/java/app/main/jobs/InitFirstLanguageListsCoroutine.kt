/*
 * Coroutine body that matches the saved input and output language preferences against
 * LanguageConfig.standardLanguages. The input preference is resolved with findCountry into
 * englishDefault, and the output preference with findCountryById into spanishLanguage. The scope
 * argument is not used.
 */
package app.main.jobs

import app.language3.LanguageConfig
import app.utils.findCountry
import app.utils.findCountryById
import com.torrovel.languagetranslate.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope

class InitFirstLanguageListsCoroutine(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val standardLanguages = LanguageConfig.standardLanguages
        val findCountry =
            activity.findCountry(standardLanguages, activity.prefs.getNewInputLanguage())
        LanguageConfig.englishDefault=findCountry
        val country =
            activity.findCountryById(standardLanguages, activity.prefs.getNewOutputLanguage())
        LanguageConfig.spanishLanguage=country
    }
}
