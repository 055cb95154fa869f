/*
 * Coroutine body that resolves the saved language preferences against
 * LanguageConfig.supportedLanguages and stores the results as fallbacks. The input language goes
 * through findCountry into englishFallback, and the output language goes through findCountryById
 * into spanishFallback. The scope argument is unused.
 */
package app.main.jobs

import app.language3.LanguageConfig
import app.utils.findCountry
import app.utils.findCountryById
import com.torrovel.languagetranslate.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope

class InitSecondLanguageListsCoroutine(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val primaryLanguage = activity.prefs.getNewInputLanguage()
        val supportedLanguages = LanguageConfig.supportedLanguages
        LanguageConfig.englishFallback = activity.findCountry(
            supportedLanguages,
            primaryLanguage
        )
        LanguageConfig.spanishFallback = activity.findCountryById(
            supportedLanguages,
            activity.prefs.getNewOutputLanguage()
        )
    }
}
