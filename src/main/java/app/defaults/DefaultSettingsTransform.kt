package app.defaults

import app.settings.Settings
import app.settings.SettingsTransform
import org.json.JSONObject

/**
 * The settings used when the document's version is unknown: reports collected, ANRs not, valid
 * for an hour. Also the clock the transforms date expiry with.
 */
class DefaultSettingsTransform(private val kind: Int) : SettingsTransform {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Valid for 3600 s, so expiry is now + 3,600,000 ms. For example, a clock of 1,000,000 gives
     * 4,600,000. A missing settings_version reads as 0.
     */
    override fun parse(clock: DefaultSettingsTransform, json: JSONObject): Settings =
        Settings(json.optInt("settings_version", 0), 3600, clock.currentTimeMillis() + 3600 * 1000L, true, false)
}
