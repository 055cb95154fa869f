/*
 * Looks up the saved translation, if there is one, and lets a mode-5 HomeSpeechCallback show the
 * bookmark icon when the record is a favourite.
 */
package app.home

import app.databinding.TranslatorBinding
import app.model2.TranslationModel
import com.torrovel.languagetranslate.ui.home.HomeFragment

suspend fun HomeFragment.loadHistoryRecordJob(binding: TranslatorBinding, fragment: HomeFragment) {
    // The null check keeps the !! below from throwing.
    if (HomeFragment.savedInsertId != null) fragment.viewModel.loadTranslation(
        TranslationModel(
            HomeFragment.savedInsertId!!, "", "", "", "", false, 0L
        ), HomeSpeechCallback(fragment, binding)
    )
}
