/*
 * A named variable holding a string; the name may be null.
 */
package variables

import model.Value

class StringValue(name: String?, @JvmField val value: String) : Value(name)
