package expressions

import app.compat3.ExpressionResolver
import java.io.Closeable

/** A div property: a constant or an expression over the card's variables. */
abstract class Expression {
    /**
     * The result type depends on the property, and callers cast it, e.g. to Number.
     */
    abstract fun evaluate(resolver: ExpressionResolver): Any?

    /** Calls back with each new value; closing stops it. */
    abstract fun observe(resolver: ExpressionResolver, callback: (Any?) -> Unit): Closeable
}
