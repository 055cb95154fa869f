package divruntime

/** The shared state div cards are parsed and bound in. */
class DivEnvironment
