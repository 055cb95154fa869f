/*
 * A named variable holding an Int colour value; the name may be null.
 */
package variables

import model.Value

class ColorValue(name: String?, @JvmField val value: Int) : Value(name)
