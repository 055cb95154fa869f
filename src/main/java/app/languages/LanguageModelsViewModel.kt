package app.languages

/** The offline language models' view model (DI id 10). */
typealias LanguageModelsViewModel = app.offline.ui.OfflineLanguagesViewModel
