package app.common

/** The lists' shared diff callback; the type picks the item class compared (see HistoryDiffCallback). */
typealias ItemDiffCallback = app.history.ui.HistoryDiffCallback
