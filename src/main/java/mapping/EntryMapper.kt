package mapping

/** Maps a value to its entry. */
typealias EntryMapper = (Any?) -> Any?
