/*
 * Coroutine tasks that update the capture screen's languages: one stores a picked language and
 * redraws, the other only redraws the language views.
 */
package capture

import app.language3.LanguageConfig
import app.model2.CountryModel
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import kotlinx.coroutines.CoroutineScope

/** Saves the picked language (type 0 input, else output) and shows it. */
class LanguageSelectedTask(private val fragment: CaptureFragment, private val languageType: Int, private val position: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An out-of-range position or an entry that is not a CountryModel ends the task without
        // saving or redrawing.
        val language = (LanguageConfig.extendedLanguages.getOrNull(position) as? CountryModel) ?: return
        if (languageType == 0) fragment.getAppPreferences().setNewInputLanguage(language.id)
        else fragment.getAppPreferences().setNewOutputLanguage(language.id)
        // The redraw comes after the save so the views read the new preference.
        fragment.updateLanguageViews()
    }
}

class LanguagesChangedTask(private val fragment: CaptureFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.updateLanguageViews()
}
