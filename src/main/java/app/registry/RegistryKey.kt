package app.registry

/** The key type of a TypedRegistry. */
class RegistryKey
