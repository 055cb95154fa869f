package app.language2

/** The language picker sheet of the multiple translation screen. */
typealias LanguagePickerDialog = LanguageBottomSheetDialogFragment
