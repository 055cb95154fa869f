package app.ui.actions

import app.language3.LanguageConfig

// Fills the host's list with the supported languages, drops the stored first language and clears all selection flags.
class DeselectCurrentLanguage(
    val host: LanguageSelectorDialog
) {

    operator fun invoke() {
        val size = LanguageConfig.supportedLanguages.size
        // Items are appended without clearing, so calling this twice duplicates the list.
        for (i in 0 until size) {
            host.items.add(LanguageConfig.supportedLanguages[i])
        }
        // If no item matches, current is null and remove does nothing.
        val current = host.items.firstOrNull { it.id == host.prefs.getNewInputLanguage() }
        host.items.remove(current)
        // Flags are cleared on the shared language objects, so the change is visible everywhere
        // they are used.
        host.items.forEachIndexed { _, language ->
            if (language.selected) {
                language.selected = false
            }
        }
    }
}
