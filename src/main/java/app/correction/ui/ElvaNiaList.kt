package app.correction.ui

/** The word-correction view model (DI id 15). */
typealias ElvaNiaList = app.translate.HistoryRepository

/** Its first state: nothing asked yet. */
typealias InitialCorrectionState = results.IdleResult
