package app.history.hilt

/** Injector of the fragment that casts its generated component to this type. */
interface HistoryRepository
