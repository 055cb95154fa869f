package app.compat3

/** Holds a built component. */
class ComponentHolder(@JvmField val component: Any?)
