/*
 * A variable holding a long; the one-argument constructor leaves it unnamed.
 */
package variables

import model.Value

class LongValue(name: String?, @JvmField val value: Long) : Value(name) {
    constructor(value: Long) : this(null, value)
}
