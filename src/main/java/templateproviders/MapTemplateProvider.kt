package templateproviders

import app.template.JsonTemplate
import templates.TemplateProvider

/** Gives the templates of a map by name. */
class MapTemplateProvider(private val templates: Any) : TemplateProvider {
    /**
     * templates must be a Map, and a non-template value throws ClassCastException.
     */
    override fun get(templateId: String): JsonTemplate? = (templates as Map<*, *>)[templateId] as JsonTemplate?
}
