/*
 * A variable holding a URL string; the one-argument constructor leaves it unnamed.
 */
package variables

import model.Value

class UrlValue(name: String?, @JvmField val value: String) : Value(name) {
    constructor(value: String) : this(null, value)
}
