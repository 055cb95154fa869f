package div

/** Identifies a logged div event: the card's data tag and the element's id. */
data class CompositeLogId(@JvmField val dataTag: String, @JvmField val actionLogId: String)
