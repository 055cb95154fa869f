package app.lookup

/** The dictionary look-up view model (DI id 8). */
typealias WordLookupViewModel = app.dictionary.ui.DictionaryViewModel
