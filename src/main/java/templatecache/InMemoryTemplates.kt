package templatecache

import app.template.JsonTemplate

/** Parsed templates kept in memory by name. */
class InMemoryTemplates {
    /**
     * Kept in insertion order; putting a name again replaces its template.
     */
    @JvmField
    val templates = LinkedHashMap<String, JsonTemplate>()
}
