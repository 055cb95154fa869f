package resultmapping

/** Maps a value to its outcome. */
typealias OutcomeMapper = (Any?) -> Any?
