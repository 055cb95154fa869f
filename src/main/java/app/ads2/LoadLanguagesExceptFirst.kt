package app.ads2

import app.language3.LanguageConfig

suspend fun LoadLanguagesExceptFirst(fragment: LanguageSelectionFragment2) {
    repeat(LanguageConfig.standardLanguages.size) {
        fragment.languages.add(LanguageConfig.standardLanguages[it])
    }

    // The language already chosen as the first one is not offered again
    val current = fragment.languages.find { it.id == fragment.prefs.getInputLanguageCode() }
    // When no language matches the stored id, current is null and the list is left unchanged.
    fragment.languages.remove(current)

    // Clears any earlier selection so no language starts out checked.
    for (language in fragment.languages) {
        if (language.selected) {
            language.selected = false
        }
    }
}
