package app.translate

/** The translate component ML Kit's container builds from its dependencies. */
class TranslationModule(val repository: HistoryRepository, val useCase: TranslationCoroutine)
