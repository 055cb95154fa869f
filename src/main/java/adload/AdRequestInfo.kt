package adload

/** Describes one cached ad request; key is the slot the loaded ad is stored under. */
class AdRequestInfo(@JvmField val key: String)
