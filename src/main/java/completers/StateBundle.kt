package completers

/** Two values that travel together. */
class StateBundle(@JvmField var primary: Any?, @JvmField var secondary: Any?)
