package app.ui.results

/** The result list of the multi translation screen. */
typealias ResultsAdapter = ResultAdapter
