package parsingenv

import adapters.JsonParsers
import templates.TemplateProvider

/** What a template is parsed with: the templates it may refer to and the parsers. */
class TemplateParsingEnv(@JvmField val provider: TemplateProvider, @JvmField val parsers: JsonParsers)
