package words

/** A word and its translation. */
data class WordEntry(val source: String, val target: String)
