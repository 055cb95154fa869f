/*
 * Pairs a stored value with a predicate used for matching; the value starts at 0 when only the
 * predicate is given.
 */
package ui

import div.values.ValueSource
import values.ValueSupplier

class ValuePredicate(
    var value: Any?,
    val predicate: (Any) -> Boolean
) : ValueSupplier, ValueSource {

    constructor(predicate: (Any) -> Boolean) : this(0, predicate)

    override fun currentValue(): Any? {
        return value
    }

    /**
     * The parameter shadows the property, so the predicate tests the argument, not the stored
     * value.
     */
    override fun matches(`value`: Any): Boolean {
        return predicate.invoke(value)
    }
}
