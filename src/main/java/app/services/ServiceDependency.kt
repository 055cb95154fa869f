package app.services

/** The component a DependentService needs. */
class ServiceDependency
