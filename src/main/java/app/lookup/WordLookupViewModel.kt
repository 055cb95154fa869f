package app.lookup

/** The new dictionary screen's look-up view model (DI id 8). */
typealias WordLookupViewModel = app.dictionary2.DictionaryViewModel
