package app.template

import org.json.JSONObject

/** A parsed layout template: its JSON. */
class JsonTemplate(val json: JSONObject)
