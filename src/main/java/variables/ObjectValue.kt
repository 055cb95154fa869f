/*
 * A named variable holding a JSON object; the name may be null.
 */
package variables

import model.Value

class ObjectValue(name: String?, @JvmField val value: org.json.JSONObject) : Value(name)
