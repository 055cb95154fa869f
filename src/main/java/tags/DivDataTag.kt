package tags

/** The tag of one div card's data. */
data class DivDataTag(@JvmField val id: String)
