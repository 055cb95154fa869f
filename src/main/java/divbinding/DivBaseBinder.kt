package divbinding

/** Binds the properties every div shares to its view. */
class DivBaseBinder
