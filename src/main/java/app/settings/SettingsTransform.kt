package app.settings

import app.defaults.DefaultSettingsTransform
import org.json.JSONObject

/** Turns a settings JSON document into Settings; the clock dates their expiry. */
interface SettingsTransform {
    /**
     * Settings.expiresAtMillis is worked out from clock's time.
     */
    fun parse(clock: DefaultSettingsTransform, json: JSONObject): Settings
}
