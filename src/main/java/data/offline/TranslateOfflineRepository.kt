package data.offline

/** The offline (on-device) translation repository. */
typealias TranslateOfflineRepository = app.offline.OfflineTranslateUseCase
