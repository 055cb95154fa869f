package settings

/** Identifies the app install whose settings are fetched. */
class SettingsRequest(@JvmField val instanceId: String)
