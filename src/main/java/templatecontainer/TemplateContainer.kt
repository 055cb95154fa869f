package templatecontainer

import templateproviders.CachingTemplateProvider

/** Holds the templates of a div environment. */
class TemplateContainer(@JvmField val provider: CachingTemplateProvider)
