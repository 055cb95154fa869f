package app.model2

/** A phrase is the id of its string resource; the text is read in each language's resources. */
typealias PhraseListModel = Int
