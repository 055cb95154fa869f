package app.compat3

/** Resolves the variables that div expressions refer to. */
interface ExpressionResolver
