package app.ui.language

import app.language3.LanguageConfig
import app.model2.CountryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The languages the multi-language picker lists: those that can be translated offline and online. */
object FloatingViewAction {
    val observeLanguagesList: Flow<ArrayList<CountryModel?>> = flowOf(ArrayList(LanguageConfig.supportedLanguages))
}
