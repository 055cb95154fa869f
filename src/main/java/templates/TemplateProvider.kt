package templates

import app.template.JsonTemplate

/** Gives the parsed template of a name, or null. */
interface TemplateProvider {
    /**
     * Null when no template has this name.
     */
    fun get(templateId: String): JsonTemplate?
}
