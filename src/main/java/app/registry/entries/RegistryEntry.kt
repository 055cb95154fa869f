package app.registry.entries

/** The entries a TypedRegistry is built from. */
class RegistryEntry
