package vb

/** Resolves the variables of div expressions. */
typealias h_2 = app.compat3.ExpressionResolver
