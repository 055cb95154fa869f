package repositories

/** The source of the languages offered for offline translation. */
class LanguageRepository
