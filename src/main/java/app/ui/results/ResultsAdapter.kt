package app.ui.results

/** The result list of the multi translation screen. */
typealias ResultsAdapter = ResultAdapter

/** The same result list, under the name its rows' actions use. */
typealias TextHelper = ResultAdapter
