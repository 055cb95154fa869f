/*
 * Builds a new SettingsStore on each call to create.
 */
package N7

import app.settings.SettingsStore

object SettingsStoreFactory {
    @JvmStatic
    fun create(): SettingsStore = SettingsStore()
}
