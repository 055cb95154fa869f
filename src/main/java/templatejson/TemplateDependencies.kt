package templatejson

import org.json.JSONObject
import parsing.ParsingContext

object TemplateDependencies {
    /**
     * Maps each template of the document to the templates of the document its "type" refers to,
     * templates after the ones they depend on.
     */
    @JvmStatic
    fun collect(context: ParsingContext, json: JSONObject): Map<String, Set<String>> {
        val direct = LinkedHashMap<String, Set<String>>()
        for (key in json.keys()) {
            val type = json.optJSONObject(key)?.optString("type")
            // Only a type that names another template in this document counts as a dependency.
            direct[key] = if (type != null && json.has(type)) setOf(type) else emptySet()
        }
        val ordered = LinkedHashMap<String, Set<String>>()
        fun visit(key: String, path: Set<String>) {
            // path stops cycles. In a -> b -> a, b is recorded first with {a}, then a.
            if (key in ordered || key in path) return
            for (dependency in direct[key].orEmpty()) visit(dependency, path + key)
            ordered[key] = direct[key].orEmpty()
        }
        // Every key ends up in the result, even keys with no dependencies.
        for (key in direct.keys) visit(key, emptySet())
        return ordered
    }
}
