/*
 * Turns a version 3 settings JSON object into Settings, filling in defaults for absent fields and
 * deriving the expiry time from the clock when none is given.
 */
package app.transforms

import app.defaults.DefaultSettingsTransform
import app.settings.Settings
import app.settings.SettingsTransform
import org.json.JSONObject

/** Reads a version 3 settings document: its cache duration and the report features it turns on. */
class SettingsV3Transform(private val kind: Int) : SettingsTransform {
    override fun parse(clock: DefaultSettingsTransform, json: JSONObject): Settings {
        // An absent cache_duration means 3600 seconds; with the clock at 1,000,000 ms and no
        // expires_at, expiry is 1,000,000 + 3600 × 1000 = 4,600,000 ms, computed in Long.
        val cacheDuration = json.optInt("cache_duration", 3600)
        // A missing features object reads as empty, so reports stay collected and ANRs do not.
        val features = json.optJSONObject("features") ?: JSONObject()
        // getInt throws JSONException when settings_version is absent; it is the only required
        // field.
        return Settings(
            json.getInt("settings_version"),
            cacheDuration,
            json.optLong("expires_at", clock.currentTimeMillis() + cacheDuration * 1000L),
            features.optBoolean("collect_reports", true),
            features.optBoolean("collect_anrs", false)
        )
    }
}
