package app.services

/** A service built on the dependency found in the container. */
class DependentService(@JvmField val dependency: Any?)
