package app.languagelist

import app.language.LanguageSelectionDialog

/** The searchable language list sheet. */
typealias LanguageListDialog = LanguageSelectionDialog
