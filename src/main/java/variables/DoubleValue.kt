/*
 * A named variable holding a double; the name may be null.
 */
package variables

import model.Value

class DoubleValue(name: String?, @JvmField val value: Double) : Value(name)
