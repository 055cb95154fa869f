package app.translate

import app.language.LanguageSelectionDialog

/** The language sheet of the translate screens. */
typealias TranslateLanguagesSheet = LanguageSelectionDialog
