package app.history.actions

/** The older history screen's toolbar actions (0 select all, 1 share, 2 favourite; the binding-first form deletes). */
typealias HistoryActionClick = HistoryActionHandler

/** The older history screen's back handling (0 system back, 1 back arrow). */
typealias HistoryButtonClick = SelectionExitCallback
