/*
 * Accepts a template JSON object only when it has a type key, and wraps it unchanged as a
 * JsonTemplate.
 */
package templateparsing

import app.template.JsonTemplate
import org.json.JSONObject
import parsingenv.TemplateParsingEnv
import parsingsupport.ParsingException

object TemplateParser {
    /** Parses one template; it must name its "type". */
    @JvmStatic
    fun parse(env: TemplateParsingEnv, json: JSONObject): JsonTemplate {
        if (!json.has("type")) throw ParsingException("Template of ${env.parsers.key} has no type")
        return JsonTemplate(json)
    }
}
