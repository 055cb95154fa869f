package remoteconfig

import org.json.JSONArray
import org.json.JSONObject

/** A fetched remote config: its values, rollout metadata and template version. */
class ConfigContainer(json: JSONObject) {
    /**
     * Missing keys give empty values instead of throwing, and a missing template version reads as
     * 0.
     */
    @JvmField val configs: JSONObject = json.optJSONObject("configs_key") ?: JSONObject()
    @JvmField val rolloutMetadata: JSONArray = json.optJSONArray("rollout_metadata_key") ?: JSONArray()
    @JvmField val templateVersion: Long = json.optLong("template_version_number_key")
}
