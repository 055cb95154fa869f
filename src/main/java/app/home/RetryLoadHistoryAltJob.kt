/*
 * Looks up the saved translation and passes the result to a mode-7 HomeSpeechCallback, which
 * toggles its favourite state. Any exception, including one from a null savedInsertId, is
 * swallowed.
 */
package app.home

import app.databinding.TranslatorBinding
import app.model2.TranslationModel
import com.torrovel.languagetranslate.ui.home.HomeFragment

suspend fun HomeFragment.retryLoadHistoryAltJob(binding: TranslatorBinding, fragment: HomeFragment) {
    try {
        fragment.viewModel.loadTranslation(
            TranslationModel(
                HomeFragment.savedInsertId!!,
                "",
                "",
                "",
                "",
                false,
                0L
            ),
            HomeSpeechCallback(binding, fragment,7)
        )
    } catch (e: Exception) {
    }
}
