package installations

/** The identifiers of this app installation. */
class InstallationIds(@JvmField val id: String)
