package templateproviders

import app.template.JsonTemplate
import templatecache.InMemoryTemplates
import templates.TemplateProvider

/** Gives the templates parsed so far, from its cache. */
class CachingTemplateProvider(@JvmField val cache: InMemoryTemplates) : TemplateProvider {
    /**
     * Null for names not parsed yet; no parsing happens here.
     */
    override fun get(templateId: String): JsonTemplate? = cache.templates[templateId]
}
