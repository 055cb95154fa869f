package mapping

/** An entry a value was mapped to. */
interface MappedEntry
