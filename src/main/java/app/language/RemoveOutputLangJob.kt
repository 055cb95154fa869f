/*
 * Appends every supported language to the dialog's languageItems, removes the first one whose id
 * equals the stored output language, then clears the selected flag on the rest.
 */
package app.language

import app.language3.LanguageConfig

class RemoveOutputLangJob(private val viewModel: LanguageSelectionDialog) {
    suspend operator fun invoke() {
        for (i in LanguageConfig.supportedLanguages.indices) {
            viewModel.languageItems.add(LanguageConfig.supportedLanguages[i])
        }

        val adapterSelection =
            viewModel.languageItems.firstOrNull { it.id == viewModel.prefs.outputLanguage() }

        adapterSelection?.let {
            viewModel.languageItems.remove(it)
        }

        // add stores references, so clearing selected also changes the same objects in
        // supportedLanguages.
        for (i in viewModel.languageItems) {
            if (i.selected) {
                i.selected = false
            }
        }

    }
}
