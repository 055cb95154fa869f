package app.ui.language

/** The multi-language picker of the multi translation screen. */
typealias MultiLanguageDialog = LanguageDialogFragment
