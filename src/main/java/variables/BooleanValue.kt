/*
 * A named variable holding a boolean; the name may be null.
 */
package variables

import model.Value

class BooleanValue(name: String?, @JvmField val value: Boolean) : Value(name)
