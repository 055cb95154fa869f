package app.templateprovider

import app.template.JsonTemplate
import org.json.JSONException
import org.json.JSONObject
import templates.TemplateProvider

/** Gives templates by name; resolve fails when the name is unknown. */
interface TemplateSource : TemplateProvider {
    /**
     * Throws JSONException for an unknown name instead of returning null.
     */
    @Throws(JSONException::class)
    fun resolve(arg1: String, arg2: JSONObject): JsonTemplate
}
