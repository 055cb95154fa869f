package app.templatehelper

import app.template.JsonTemplate
import app.templateprovider.TemplateSource
import org.json.JSONException
import org.json.JSONObject

/**
 * The thrown message quotes the whole JSON that names the missing template.
 */
object TemplateLookups {
    /** The named template; a missing one is an error of the JSON that names it. */
    @JvmStatic
    fun resolveOrThrow(source: TemplateSource, templateId: String, json: JSONObject): JsonTemplate =
        source.get(templateId) ?: throw JSONException("Template '$templateId' is missing in $json")
}
