package app.titles

/** A batch of conversation keys whose rows are loaded together. */
typealias TitleIds = X.i_2
