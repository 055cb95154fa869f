package reflection

/** Names the property a delegate backs. */
class PropertyRef(@JvmField val name: String)
