/*
 * A named variable holding a JSON array; the name may be null.
 */
package variables

import model.Value

class ArrayValue(name: String?, @JvmField val value: org.json.JSONArray) : Value(name)
